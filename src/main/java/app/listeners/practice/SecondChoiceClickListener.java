package app.listeners.practice;

import android.graphics.Color;
import android.view.View;

import com.zenrolia.learning.practice.PracticeTranslateThisSentenceFourActivity;

import app.model.LettersModel;

/**
 * Handles a tap on choice 2. It plays the choice's sound and enables next. It restores whichever
 * other choice was selected, then marks choice 2 as selected and shows its text in the result
 * view.
 */
public class SecondChoiceClickListener implements View.OnClickListener {

    public final PracticeTranslateThisSentenceFourActivity activity;
    public final LettersModel choice;
    /**
     * The indices are 1-based positions in the letter list. In this listener oneIndex fills button
     * 1, and threeIndex, fourIndex and fiveIndex fill buttons 3 to 5.
     */
    public final int position,oneIndex,threeIndex,fourIndex,fiveIndex;

    public SecondChoiceClickListener(PracticeTranslateThisSentenceFourActivity activity, LettersModel choice, int position, int oneIndex, int threeIndex, int fourIndex, int fiveIndex) {
        this.activity = activity;
        this.choice = choice;
        this.position = position;
        this.oneIndex = oneIndex;
        this.threeIndex = threeIndex;
        this.fourIndex = fourIndex;
        this.fiveIndex = fiveIndex;
    }

    @Override
    public void onClick(View view) {
        // With no example voice stored, the letter at position is played instead.
        if (choice.getLetterExamplesOriginalVoice() == null) {
            activity.choiceHelper.playLetter(position, activity);
        } else {
            activity.choiceHelper.playVoice(activity, choice.getLetterExamplesOriginalVoice());
        }
        activity.nextButton.setEnabled(true);
        activity.nextButton.setBackgroundResource(2131232745); // nextButton click color
        // Only one choice stays selected. The previously selected button gets back its example
        // text, or the bare letter when there is none, and becomes tappable again. When choice 2
        // was already selected nothing is restored.
        if (PracticeTranslateThisSentenceFourActivity.getSelectedChoice(activity) == 1) {
            //oneIndex is position one
            LettersModel letterI = PracticeTranslateThisSentenceFourActivity.getLetterList(activity).get(oneIndex-1);

            if (letterI.getLetterExamplesOriginal() == null) {
                PracticeTranslateThisSentenceFourActivity.getChoiceButton1(activity).setText(letterI.getLetter());
            } else {
                PracticeTranslateThisSentenceFourActivity.getChoiceButton1(activity).setText(letterI.getLetterExamplesOriginal());
            }
            PracticeTranslateThisSentenceFourActivity.getChoiceButton1(activity).setTextColor(Color.BLACK);
            PracticeTranslateThisSentenceFourActivity.getChoiceButton1(activity).setEnabled(true);
        } else if (PracticeTranslateThisSentenceFourActivity.getSelectedChoice(activity) != 2) {
            if(PracticeTranslateThisSentenceFourActivity.getSelectedChoice(activity) == 3){
                // The index is 1-based, so a value of 0 would make get throw.
                LettersModel letterI2 = PracticeTranslateThisSentenceFourActivity.getLetterList(activity).get(threeIndex-1);
                if (letterI2.getLetterExamplesOriginal() == null) {
                    PracticeTranslateThisSentenceFourActivity.getChoiceButton3(activity).setText(letterI2.getLetter());
                } else {
                    PracticeTranslateThisSentenceFourActivity.getChoiceButton3(activity).setText(letterI2.getLetterExamplesOriginal());
                }
                PracticeTranslateThisSentenceFourActivity.getChoiceButton3(activity).setTextColor(Color.BLACK);
                PracticeTranslateThisSentenceFourActivity.getChoiceButton3(activity).setEnabled(true);
            }else if(PracticeTranslateThisSentenceFourActivity.getSelectedChoice(activity) == 4){
                LettersModel letterI3 = PracticeTranslateThisSentenceFourActivity.getLetterList(activity).get(fourIndex-1);
                if (letterI3.getLetterExamplesOriginal() == null) {
                    PracticeTranslateThisSentenceFourActivity.getChoiceButton4(activity).setText(letterI3.getLetter());
                } else {
                    PracticeTranslateThisSentenceFourActivity.getChoiceButton4(activity).setText(letterI3.getLetterExamplesOriginal());
                }
                PracticeTranslateThisSentenceFourActivity.getChoiceButton4(activity).setTextColor(Color.BLACK);
                PracticeTranslateThisSentenceFourActivity.getChoiceButton4(activity).setEnabled(true);
            }else if(PracticeTranslateThisSentenceFourActivity.getSelectedChoice(activity) == 5){
                LettersModel letterI4 = PracticeTranslateThisSentenceFourActivity.getLetterList(activity).get(fiveIndex-1);
                if (letterI4.getLetterExamplesOriginal() == null) {
                    PracticeTranslateThisSentenceFourActivity.getChoiceButton5(activity).setText(letterI4.getLetter());
                } else {
                    PracticeTranslateThisSentenceFourActivity.getChoiceButton5(activity).setText(letterI4.getLetterExamplesOriginal());
                }
                PracticeTranslateThisSentenceFourActivity.getChoiceButton5(activity).setTextColor(Color.BLACK);
                PracticeTranslateThisSentenceFourActivity.getChoiceButton5(activity).setEnabled(true);
            }

        }
        // Choice 2 becomes the selection and its text is copied to the result view. It is then
        // greyed and disabled so the same choice cannot be picked twice in a row.
        PracticeTranslateThisSentenceFourActivity.setSelectedChoice(activity,2);
        PracticeTranslateThisSentenceFourActivity.getResultView(activity).setVisibility(View.VISIBLE);
        PracticeTranslateThisSentenceFourActivity.getResultView(activity).setText(PracticeTranslateThisSentenceFourActivity.getChoiceButton2(activity).getText());
        PracticeTranslateThisSentenceFourActivity.getResultView(activity).setBackgroundColor(Color.WHITE);
        PracticeTranslateThisSentenceFourActivity.getChoiceButton2(activity).setTextColor(Color.LTGRAY);
        PracticeTranslateThisSentenceFourActivity.getChoiceButton2(activity).setEnabled(false);

    }

}
