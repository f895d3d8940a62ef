/*
 * Handles a tap on option five of a five-option choice question. The activity keeps one
 * selected-option value from 1 to 5. This listener reads it to rebuild the previous pick's label
 * from the letter list through the stored 1-based ids, then sets it to 5.
 * FourthChoiceClickListener follows the same steps for option four, so the current pick is the one
 * left greyed and disabled while its text sits in the answer view. A sound plays and the check
 * button is enabled on every tap.
 */
package app.listeners.practice;

import android.graphics.Color;
import android.view.View;

import app.model.LettersModel;
import com.zenrolia.learning.R;
import com.zenrolia.learning.practice.PracticeTranslateThisSentenceFourActivity;

/**
 * 选择第五个
 */
public class FifthChoiceClickListener implements View.OnClickListener {

    /**
     * Shared state lives here: the selected-option value, the letter list, the option and answer
     * views, the player and the check button.
     */
    public final PracticeTranslateThisSentenceFourActivity activity;
    public final LettersModel letterModel;
    /**
     * The option ids are 1-based positions in the activity's letter list, read with get(value -
     * 1). A 0 or a value past the list size throws IndexOutOfBoundsException.
     */
    public final int optionOneId;
    /**
     * The same 1-based rule applies. Example: optionTwoId 3 makes the restore read
     * getLetterList(activity).get(2), the third letter.
     */
    public final int optionTwoId;
    public final int optionThreeId;
    /**
     * Used only when option four was the previous pick.
     */
    public final int optionFourId;
    public final int number;

    /**
     * number is used only to play the letter sound when the model has no example voice.
     */
    public FifthChoiceClickListener(PracticeTranslateThisSentenceFourActivity activity, LettersModel letterModel, int number, int optionOneId, int optionTwoId, int optionThreeId, int optionFourId) {
        // Every argument is stored as given. No id is checked here, so a bad id fails only when a
        // restore reads it.
        this.activity = activity;
        this.letterModel = letterModel;
        this.number = number;
        this.optionOneId = optionOneId;
        this.optionTwoId = optionTwoId;
        this.optionThreeId = optionThreeId;
        this.optionFourId = optionFourId;
    }

    /**
     * Selecting option five first restores the previously selected option, then marks option five
     * as chosen. The old selection has to be read before setSelectedOption overwrites it.
     */
    @Override
    public void onClick(View view) {
        //播放声音
        if (letterModel.getLetterExamplesOriginalVoice() == null) {
            activity.player.playLetter(number, activity);
        } else {
            // When present, the example voice is played instead of the letter sound.
            activity.player.play(activity, letterModel.getLetterExamplesOriginalVoice());
        }
        // Any selection makes the answer checkable.
        activity.checkButton.setEnabled(true);
        // The selector background is applied on every tap, not only the first.
        activity.checkButton.setBackgroundResource(R.drawable.letter_button_selector);

        // The previously picked option gets its text set again from the letter list, and it is
        // recoloured black and re-enabled. Nothing is restored if option five was already
        // selected, or if no known option was selected.
        if (PracticeTranslateThisSentenceFourActivity.getSelectedOption(activity) == 1) {
            // This local letterModel hides the field. The field is used only for the sound above.
            LettersModel letterModel = PracticeTranslateThisSentenceFourActivity.getLetterList(activity).get(optionOneId - 1);
            // The example sentence is shown when there is one; otherwise the bare letter is shown.
            if (letterModel.getLetterExamplesOriginal() == null) {
                PracticeTranslateThisSentenceFourActivity.getOptionOne(activity).setText(letterModel.getLetter());
            } else {
                PracticeTranslateThisSentenceFourActivity.getOptionOne(activity).setText(letterModel.getLetterExamplesOriginal());
            }
            // Black text and the enabled state undo the light grey, disabled look set when this
            // option was picked.
            PracticeTranslateThisSentenceFourActivity.getOptionOne(activity).setTextColor(Color.BLACK);
            PracticeTranslateThisSentenceFourActivity.getOptionOne(activity).setEnabled(true);
        } else if (PracticeTranslateThisSentenceFourActivity.getSelectedOption(activity) == 2) {
            // Option two path. Example: with selectedOption 2 and optionTwoId 3, the label is
            // rebuilt from the third letter of the list.
            LettersModel letterModel = PracticeTranslateThisSentenceFourActivity.getLetterList(activity).get(optionTwoId - 1);
            if (letterModel.getLetterExamplesOriginal() == null) {
                PracticeTranslateThisSentenceFourActivity.getOptionTwo(activity).setText(letterModel.getLetter());
            } else {
                PracticeTranslateThisSentenceFourActivity.getOptionTwo(activity).setText(letterModel.getLetterExamplesOriginal());
            }
            // Text, colour and enabled state are all reset, so the option looks and acts as it did
            // before it was chosen.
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
            // The same restore for option four, through optionFourId.
            LettersModel letterModel = PracticeTranslateThisSentenceFourActivity.getLetterList(activity).get(optionFourId - 1);
            if (letterModel.getLetterExamplesOriginal() == null) {
                PracticeTranslateThisSentenceFourActivity.getOptionFour(activity).setText(letterModel.getLetter());
            } else {
                PracticeTranslateThisSentenceFourActivity.getOptionFour(activity).setText(letterModel.getLetterExamplesOriginal());
            }
            PracticeTranslateThisSentenceFourActivity.getOptionFour(activity).setTextColor(Color.BLACK);
            PracticeTranslateThisSentenceFourActivity.getOptionFour(activity).setEnabled(true);
        } else if (PracticeTranslateThisSentenceFourActivity.getSelectedOption(activity) == 5) {
        }

        // This must follow the restore above, which depended on the old value.
        PracticeTranslateThisSentenceFourActivity.setSelectedOption(activity,5);
        // Made visible on every pick, whatever state it was in.
        PracticeTranslateThisSentenceFourActivity.getAnswerView(activity).setVisibility(View.VISIBLE);
        // The answer view copies option five's text. Option five is then greyed and disabled, so
        // the same option cannot be picked twice in a row.
        PracticeTranslateThisSentenceFourActivity.getAnswerView(activity).setText(PracticeTranslateThisSentenceFourActivity.getOptionFive(activity).getText());
        // A white background is set each time, replacing whatever colour the view had.
        PracticeTranslateThisSentenceFourActivity.getAnswerView(activity).setBackgroundColor(Color.WHITE);
        // Light grey marks option five as the current pick. FourthChoiceClickListener turns it
        // black again when it finds selectedOption 5.
        PracticeTranslateThisSentenceFourActivity.getOptionFive(activity).setTextColor(Color.LTGRAY);
        PracticeTranslateThisSentenceFourActivity.getOptionFive(activity).setEnabled(false);
    }
}
