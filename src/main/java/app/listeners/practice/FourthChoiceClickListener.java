/*
 * Handles a tap on option four of a five-option choice question. It plays a sound, enables the
 * check button and reads the activity's selected-option value, 1 to 5. The option picked before is
 * rebuilt from the letter list through its stored 1-based id. The value is then set to 4, and
 * option four's text moves into the answer view while option four itself is greyed and disabled.
 * FifthChoiceClickListener mirrors these steps for option five, and both share the selected-option
 * value.
 */
package app.listeners.practice;

import android.graphics.Color;
import android.view.View;

import app.model.LettersModel;
import com.zenrolia.learning.R;
import com.zenrolia.learning.practice.PracticeTranslateThisSentenceFourActivity;

/**
 * 选择第四个
 */
public class FourthChoiceClickListener implements View.OnClickListener {

    /**
     * Holds the shared selection value, the letter list, the option and answer views, the player
     * and the check button that this listener reads and changes.
     */
    public final PracticeTranslateThisSentenceFourActivity activity;
    public final LettersModel letterModel;
    /**
     * The option ids are 1-based positions in the activity's letter list, read with get(value -
     * 1). A 0 or a value past the list size throws IndexOutOfBoundsException.
     */
    public final int optionOneId;
    /**
     * The same 1-based rule applies. Example: optionTwoId 3 makes the restore read get(2), the
     * third letter.
     */
    public final int optionTwoId;
    public final int optionThreeId;
    /**
     * Used only when option five was the previous pick. Example: optionFiveId 1 reads get(0), the
     * first letter.
     */
    public final int optionFiveId;
    public final int number;

    /**
     * number is used only to play the letter sound when the model has no example voice.
     */
    public FourthChoiceClickListener(PracticeTranslateThisSentenceFourActivity activity, LettersModel letterModel, int number, int optionOneId, int optionTwoId, int optionThreeId, int optionFiveId) {
        // Arguments are stored unchecked, so an out-of-range id surfaces only when its restore
        // branch runs.
        this.activity = activity;
        this.letterModel = letterModel;
        this.number = number;
        this.optionOneId = optionOneId;
        this.optionTwoId = optionTwoId;
        this.optionThreeId = optionThreeId;
        this.optionFiveId = optionFiveId;
    }

    /**
     * Selecting option four first restores the previously selected option, then marks option four
     * as chosen. getSelectedOption must be read before setSelectedOption replaces it, so this
     * order must stay.
     */
    @Override
    public void onClick(View view) {
        //播放声音
        if (letterModel.getLetterExamplesOriginalVoice() == null) {
            activity.player.playLetter(number, activity);
        } else {
            // An example voice, when there is one, is played in place of the letter sound.
            activity.player.play(activity, letterModel.getLetterExamplesOriginalVoice());
        }
        // Any selection makes the answer checkable.
        activity.checkButton.setEnabled(true);
        // The selector background is applied on each tap, even when the button was already
        // enabled.
        activity.checkButton.setBackgroundResource(R.drawable.letter_button_selector);

        // The previously picked option gets its text set again from the letter list, and it is
        // recoloured black and re-enabled. Nothing is restored if option four was already
        // selected, or if no known option was selected.
        if (PracticeTranslateThisSentenceFourActivity.getSelectedOption(activity) == 1) {
            // This local letterModel hides the field. The field only drives the sound above.
            LettersModel letterModel = PracticeTranslateThisSentenceFourActivity.getLetterList(activity).get(optionOneId - 1);
            // The example sentence is shown when present; otherwise the bare letter is shown.
            if (letterModel.getLetterExamplesOriginal() == null) {
                PracticeTranslateThisSentenceFourActivity.getOptionOne(activity).setText(letterModel.getLetter());
            } else {
                PracticeTranslateThisSentenceFourActivity.getOptionOne(activity).setText(letterModel.getLetterExamplesOriginal());
            }
            // Black text and enabled state reverse the light grey, disabled look set when option
            // one was picked.
            PracticeTranslateThisSentenceFourActivity.getOptionOne(activity).setTextColor(Color.BLACK);
            PracticeTranslateThisSentenceFourActivity.getOptionOne(activity).setEnabled(true);
        } else if (PracticeTranslateThisSentenceFourActivity.getSelectedOption(activity) == 2) {
            // Option two path. Example: selectedOption 2 with optionTwoId 3 rebuilds option two's
            // label from the third letter.
            LettersModel letterModel = PracticeTranslateThisSentenceFourActivity.getLetterList(activity).get(optionTwoId - 1);
            if (letterModel.getLetterExamplesOriginal() == null) {
                PracticeTranslateThisSentenceFourActivity.getOptionTwo(activity).setText(letterModel.getLetter());
            } else {
                PracticeTranslateThisSentenceFourActivity.getOptionTwo(activity).setText(letterModel.getLetterExamplesOriginal());
            }
            PracticeTranslateThisSentenceFourActivity.getOptionTwo(activity).setTextColor(Color.BLACK);
            PracticeTranslateThisSentenceFourActivity.getOptionTwo(activity).setEnabled(true);
        } else if (PracticeTranslateThisSentenceFourActivity.getSelectedOption(activity) == 3) {
            // The same restore for option three, through optionThreeId.
            LettersModel letterModel = PracticeTranslateThisSentenceFourActivity.getLetterList(activity).get(optionThreeId - 1);
            if (letterModel.getLetterExamplesOriginal() == null) {
                PracticeTranslateThisSentenceFourActivity.getOptionThree(activity).setText(letterModel.getLetter());
            } else {
                PracticeTranslateThisSentenceFourActivity.getOptionThree(activity).setText(letterModel.getLetterExamplesOriginal());
            }
            PracticeTranslateThisSentenceFourActivity.getOptionThree(activity).setTextColor(Color.BLACK);
            PracticeTranslateThisSentenceFourActivity.getOptionThree(activity).setEnabled(true);
        } else if (PracticeTranslateThisSentenceFourActivity.getSelectedOption(activity) == 4) {
        } else if (PracticeTranslateThisSentenceFourActivity.getSelectedOption(activity) == 5) {
            // Option five path, which lies past the empty option-four branch. Tapping four right
            // after five therefore puts five's label, colour and enabled state back.
            LettersModel letterModel = PracticeTranslateThisSentenceFourActivity.getLetterList(activity).get(optionFiveId - 1);
            if (letterModel.getLetterExamplesOriginal() == null) {
                PracticeTranslateThisSentenceFourActivity.getOptionFive(activity).setText(letterModel.getLetter());
            } else {
                PracticeTranslateThisSentenceFourActivity.getOptionFive(activity).setText(letterModel.getLetterExamplesOriginal());
            }
            // Colour and enabled state are reset together with the text, so option five can be
            // chosen again.
            PracticeTranslateThisSentenceFourActivity.getOptionFive(activity).setTextColor(Color.BLACK);
            PracticeTranslateThisSentenceFourActivity.getOptionFive(activity).setEnabled(true);
        }
        // This must follow the restore above, which relied on the old value.
        PracticeTranslateThisSentenceFourActivity.setSelectedOption(activity,4);
        // The answer view is made visible on every pick, whatever state it was in.
        PracticeTranslateThisSentenceFourActivity.getAnswerView(activity).setVisibility(View.VISIBLE);
        // The answer view copies option four's text. Option four is then greyed and disabled, so
        // it cannot be picked again until another option is chosen.
        PracticeTranslateThisSentenceFourActivity.getAnswerView(activity).setText(PracticeTranslateThisSentenceFourActivity.getOptionFour(activity).getText());
        // A white background is set each time, replacing any earlier colour.
        PracticeTranslateThisSentenceFourActivity.getAnswerView(activity).setBackgroundColor(Color.WHITE);
        // Light grey marks option four as the current pick. FifthChoiceClickListener turns it
        // black again when it finds selectedOption 4.
        PracticeTranslateThisSentenceFourActivity.getOptionFour(activity).setTextColor(Color.LTGRAY);
        PracticeTranslateThisSentenceFourActivity.getOptionFour(activity).setEnabled(false);
    }
}
