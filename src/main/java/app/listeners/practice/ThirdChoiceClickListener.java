/*
 * Handles a tap on option three of the translate-the-sentence screen. It plays the tapped letter's
 * sound and enables the check button. It then gives the option picked before back to the pool and
 * moves option three's text into the answer view. The options share one selection value kept by
 * the activity, and every option listener must read it before overwriting it, so that exactly one
 * option is out of the pool at a time.
 */
package app.listeners.practice;

import android.graphics.Color;
import android.view.View;

import app.model.LettersModel;
import com.zenrolia.learning.R;
import com.zenrolia.learning.practice.PracticeTranslateThisSentenceFourActivity;

/**
 * 选择第三个
 */
public class ThirdChoiceClickListener implements View.OnClickListener {

    /**
     * The screen whose option views, letter list and selection value this listener reads and
     * changes.
     */
    public final PracticeTranslateThisSentenceFourActivity activity;
    /**
     * The letter behind option three; it provides only the sound to play.
     */
    public final LettersModel letterModel;
    /**
     * The option ids are 1-based positions in the activity's letter list. Each is read with
     * get(value - 1), so a 0 or a value past the list size throws IndexOutOfBoundsException.
     */
    public final int optionOneId;
    public final int optionTwoId;
    public final int optionFourId;
    public final int optionFiveId;
    public final int number;

    /**
     * number is used only to play the letter sound when the model has no example voice.
     */
    public ThirdChoiceClickListener(PracticeTranslateThisSentenceFourActivity activity, LettersModel letterModel, int number, int optionOneId, int optionTwoId, int optionFourId, int optionFiveId) {
        this.activity = activity;
        this.letterModel = letterModel;
        this.number = number;
        this.optionOneId = optionOneId;
        this.optionTwoId = optionTwoId;
        this.optionFourId = optionFourId;
        this.optionFiveId = optionFiveId;
    }

    /**
     * Selecting option three restores whichever option was selected before, then marks option
     * three as the chosen answer. The old selection is read before setSelectedOption overwrites
     * it, so this order must stay.
     */
    @Override
    public void onClick(View view) {
        //播放声音
        if (letterModel.getLetterExamplesOriginalVoice() == null) {
            // Used when the letter has no example recording, so the bare letter's clip is played
            // by its number.
            activity.player.playLetter(number, activity);
        } else {
            // The example recording is preferred whenever it is present.
            activity.player.play(activity, letterModel.getLetterExamplesOriginalVoice());
        }
        // Any selection makes the answer checkable.
        activity.checkButton.setEnabled(true);
        // The check button's look changes together with its enabled state.
        activity.checkButton.setBackgroundResource(R.drawable.letter_button_selector);

        // This returns the previously picked option to the pool: its text is set again from the
        // letter list, and it is recoloured black and re-enabled. Nothing is restored when option
        // three was already selected, or when no known option was selected.
        if (PracticeTranslateThisSentenceFourActivity.getSelectedOption(activity) == 1) {
            // This local letterModel hides the field. The field is used only for the sound above.
            LettersModel letterModel = PracticeTranslateThisSentenceFourActivity.getLetterList(activity).get(optionOneId - 1);
            // Options show the example sentence when there is one, and fall back to the bare
            // letter otherwise.
            if (letterModel.getLetterExamplesOriginal() == null) {
                // For example, if the letter has no example sentence, the option shows just the
                // letter; if it has one, the sentence is shown.
                PracticeTranslateThisSentenceFourActivity.getOptionOne(activity).setText(letterModel.getLetter());
            } else {
                PracticeTranslateThisSentenceFourActivity.getOptionOne(activity).setText(letterModel.getLetterExamplesOriginal());
            }
            PracticeTranslateThisSentenceFourActivity.getOptionOne(activity).setTextColor(Color.BLACK);
            PracticeTranslateThisSentenceFourActivity.getOptionOne(activity).setEnabled(true);
        } else if (PracticeTranslateThisSentenceFourActivity.getSelectedOption(activity) == 2) {
            LettersModel letterModel = PracticeTranslateThisSentenceFourActivity.getLetterList(activity).get(optionTwoId - 1);
            if (letterModel.getLetterExamplesOriginal() == null) {
                PracticeTranslateThisSentenceFourActivity.getOptionTwo(activity).setText(letterModel.getLetter());
            } else {
                PracticeTranslateThisSentenceFourActivity.getOptionTwo(activity).setText(letterModel.getLetterExamplesOriginal());
            }
            PracticeTranslateThisSentenceFourActivity.getOptionTwo(activity).setTextColor(Color.BLACK);
            PracticeTranslateThisSentenceFourActivity.getOptionTwo(activity).setEnabled(true);
        } else if (PracticeTranslateThisSentenceFourActivity.getSelectedOption(activity) == 3) {
        } else if (PracticeTranslateThisSentenceFourActivity.getSelectedOption(activity) == 4) {
            // Same restore for option four, through optionFourId.
            LettersModel letterModel = PracticeTranslateThisSentenceFourActivity.getLetterList(activity).get(optionFourId - 1);
            if (letterModel.getLetterExamplesOriginal() == null) {
                PracticeTranslateThisSentenceFourActivity.getOptionFour(activity).setText(letterModel.getLetter());
            } else {
                PracticeTranslateThisSentenceFourActivity.getOptionFour(activity).setText(letterModel.getLetterExamplesOriginal());
            }
            PracticeTranslateThisSentenceFourActivity.getOptionFour(activity).setTextColor(Color.BLACK);
            PracticeTranslateThisSentenceFourActivity.getOptionFour(activity).setEnabled(true);
        } else if (PracticeTranslateThisSentenceFourActivity.getSelectedOption(activity) == 5) {
            // Same restore for option five, through optionFiveId.
            LettersModel letterModel = PracticeTranslateThisSentenceFourActivity.getLetterList(activity).get(optionFiveId - 1);
            if (letterModel.getLetterExamplesOriginal() == null) {
                PracticeTranslateThisSentenceFourActivity.getOptionFive(activity).setText(letterModel.getLetter());
            } else {
                PracticeTranslateThisSentenceFourActivity.getOptionFive(activity).setText(letterModel.getLetterExamplesOriginal());
            }
            PracticeTranslateThisSentenceFourActivity.getOptionFive(activity).setTextColor(Color.BLACK);
            PracticeTranslateThisSentenceFourActivity.getOptionFive(activity).setEnabled(true);
        }

        // This must come after the restore above, which depended on the old value.
        PracticeTranslateThisSentenceFourActivity.setSelectedOption(activity,3);
        // The answer view may be hidden before the first pick, so it is shown on every selection.
        PracticeTranslateThisSentenceFourActivity.getAnswerView(activity).setVisibility(View.VISIBLE);
        // The answer view copies option three's current text. Greying and disabling option three
        // next stops it from being picked twice in a row.
        PracticeTranslateThisSentenceFourActivity.getAnswerView(activity).setText(PracticeTranslateThisSentenceFourActivity.getOptionThree(activity).getText());
        // The white background shows that the answer slot is filled.
        PracticeTranslateThisSentenceFourActivity.getAnswerView(activity).setBackgroundColor(Color.WHITE);
        PracticeTranslateThisSentenceFourActivity.getOptionThree(activity).setTextColor(Color.LTGRAY);
        PracticeTranslateThisSentenceFourActivity.getOptionThree(activity).setEnabled(false);
    }
}
