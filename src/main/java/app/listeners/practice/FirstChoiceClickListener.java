/*
 * Handles a tap on answer button one of the translate exercise. It plays the choice's sound and
 * enables the check button. It then restores whichever other button was selected before to its
 * letter text, black text and enabled state. Next it records 1 as the selected option, copies
 * button one's text into the answer view, and greys out and disables button one. The selected
 * option on the activity is the state shared with the other choice listeners. The letter list must
 * be loaded before any tap, because restoring a button reads from it.
 */
package app.listeners.practice;

import android.graphics.Color;
import android.view.View;

import com.zenrolia.learning.R;
import com.zenrolia.learning.practice.PracticeTranslateThisSentenceFourActivity;

import app.model.LettersModel;

public class FirstChoiceClickListener implements View.OnClickListener {

    public final PracticeTranslateThisSentenceFourActivity activity;
    /**
     * The letter behind button one; only its voice clip is read here.
     */
    public final LettersModel choice;
    /**
     * The indices are 1-based positions in the letter list. In this listener optionTwoId fills
     * button 2, and optionThreeId, optionFourId and optionFiveId fill buttons 3 to 5.
     */
    public final int position,optionTwoId,optionThreeId,optionFourId,optionFiveId;

    /**
     * The caller supplies the ids that filled buttons 2 to 5, so a deselected button can be
     * rebuilt from the same letter.
     */
    public FirstChoiceClickListener(PracticeTranslateThisSentenceFourActivity activity, LettersModel choice, int position, int optionTwoId, int optionThreeId, int optionFourId, int optionFiveId) {
        this.activity = activity;
        this.choice = choice;
        this.position = position;
        this.optionTwoId = optionTwoId;
        this.optionThreeId = optionThreeId;
        this.optionFourId = optionFourId;
        this.optionFiveId = optionFiveId;
    }

    @Override
    public void onClick(View view) {
        // Without a voice clip for the example, the player falls back to the letter at position;
        // otherwise the clip itself is played.
        if (choice.getLetterExamplesOriginalVoice() == null) {
            activity.player.playLetter(position, activity);
        } else {
            activity.player.play(activity, choice.getLetterExamplesOriginalVoice());
        }
        // Any pick makes an answer checkable, so the check button is enabled on every tap.
        activity.checkButton.setEnabled(true);
        activity.checkButton.setBackgroundResource(R.drawable.letter_button_selector); // checkButton click color
        // Only a different, previously selected button needs restoring; a value of 1, or anything
        // outside 2 to 5, skips this block.
        if (PracticeTranslateThisSentenceFourActivity.getSelectedOption(activity) != 1) {
            if (PracticeTranslateThisSentenceFourActivity.getSelectedOption(activity) == 2) {
                // Ids are 1-based, so optionTwoId 4 reads list index 3; the button shows the
                // example text when it has one, else the bare letter.
                LettersModel letter = PracticeTranslateThisSentenceFourActivity.getLetterList(activity).get(optionTwoId-1);
                if (letter.getLetterExamplesOriginal() == null) {
                    PracticeTranslateThisSentenceFourActivity.getOptionTwo(activity).setText(letter.getLetter());
                } else {
                    PracticeTranslateThisSentenceFourActivity.getOptionTwo(activity).setText(letter.getLetterExamplesOriginal());
                }
                PracticeTranslateThisSentenceFourActivity.getOptionTwo(activity).setTextColor(Color.BLACK);
                PracticeTranslateThisSentenceFourActivity.getOptionTwo(activity).setEnabled(true);
            } else if(PracticeTranslateThisSentenceFourActivity.getSelectedOption(activity) == 3){
                LettersModel letter = PracticeTranslateThisSentenceFourActivity.getLetterList(activity).get(optionThreeId-1);
                if (letter.getLetterExamplesOriginal() == null) {
                    PracticeTranslateThisSentenceFourActivity.getOptionThree(activity).setText(letter.getLetter());
                } else {
                    PracticeTranslateThisSentenceFourActivity.getOptionThree(activity).setText(letter.getLetterExamplesOriginal());
                }
                PracticeTranslateThisSentenceFourActivity.getOptionThree(activity).setTextColor(Color.BLACK);
                PracticeTranslateThisSentenceFourActivity.getOptionThree(activity).setEnabled(true);
            }else if(PracticeTranslateThisSentenceFourActivity.getSelectedOption(activity) == 4){
                LettersModel letter = PracticeTranslateThisSentenceFourActivity.getLetterList(activity).get(optionFourId-1);
                if (letter.getLetterExamplesOriginal() == null) {
                    PracticeTranslateThisSentenceFourActivity.getOptionFour(activity).setText(letter.getLetter());
                } else {
                    PracticeTranslateThisSentenceFourActivity.getOptionFour(activity).setText(letter.getLetterExamplesOriginal());
                }
                PracticeTranslateThisSentenceFourActivity.getOptionFour(activity).setTextColor(Color.BLACK);
                PracticeTranslateThisSentenceFourActivity.getOptionFour(activity).setEnabled(true);
            }else if(PracticeTranslateThisSentenceFourActivity.getSelectedOption(activity) == 5){
                LettersModel letter = PracticeTranslateThisSentenceFourActivity.getLetterList(activity).get(optionFiveId-1);
                if (letter.getLetterExamplesOriginal() == null) {
                    PracticeTranslateThisSentenceFourActivity.getOptionFive(activity).setText(letter.getLetter());
                } else {
                    PracticeTranslateThisSentenceFourActivity.getOptionFive(activity).setText(letter.getLetterExamplesOriginal());
                }
                PracticeTranslateThisSentenceFourActivity.getOptionFive(activity).setTextColor(Color.BLACK);
                PracticeTranslateThisSentenceFourActivity.getOptionFive(activity).setEnabled(true);
            }

        }
        // Recording 1 here is what lets the next tap on another button find and restore button
        // one.
        PracticeTranslateThisSentenceFourActivity.setSelectedOption(activity, 1);
        PracticeTranslateThisSentenceFourActivity.getAnswerView(activity).setVisibility(View.VISIBLE);
        // The answer view mirrors button one's current text and is given a white background.
        PracticeTranslateThisSentenceFourActivity.getAnswerView(activity).setText(PracticeTranslateThisSentenceFourActivity.getOptionOne(activity).getText());
        PracticeTranslateThisSentenceFourActivity.getAnswerView(activity).setBackgroundColor(Color.WHITE);
        // Grey, disabled text marks button one as the current pick and stops it being picked twice
        // in a row.
        PracticeTranslateThisSentenceFourActivity.getOptionOne(activity).setTextColor(Color.LTGRAY);
        PracticeTranslateThisSentenceFourActivity.getOptionOne(activity).setEnabled(false);

    }

}
