/*
 * Checks the chosen answer when the user taps check. It hides the check button and locks all five
 * choices. It then compares the option id at the selected slot with the correct choice to show the
 * correct or wrong layout. A wrong answer also shows the correct letter's example text and takes a
 * life, or sends a non-member with no lives left to the no-life screen.
 */
package app.listeners.practice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zenrolia.learning.practice.PracticeNoLifeActivity;
import com.zenrolia.learning.practice.PracticeTranslateThisSentenceFourActivity;

public class TranslateAnswerClickListener implements View.OnClickListener {

    public final PracticeTranslateThisSentenceFourActivity activity;

    public TranslateAnswerClickListener(PracticeTranslateThisSentenceFourActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onClick(View view) {
        // Locking every choice stops the answer from changing after it has been judged.
        activity.checkButton.setVisibility(View.GONE);
        PracticeTranslateThisSentenceFourActivity.getOptionOne(activity).setEnabled(false);
        PracticeTranslateThisSentenceFourActivity.getOptionTwo(activity).setEnabled(false);
        PracticeTranslateThisSentenceFourActivity.getOptionThree(activity).setEnabled(false);
        PracticeTranslateThisSentenceFourActivity.getOptionFour(activity).setEnabled(false);
        PracticeTranslateThisSentenceFourActivity.getOptionFive(activity).setEnabled(false);
        // The selected choice is 1-based, so 1 is subtracted to index optionIds.
        if (PracticeTranslateThisSentenceFourActivity.getOptionIds(activity).get(PracticeTranslateThisSentenceFourActivity.getSelectedOption(activity) - 1) == PracticeTranslateThisSentenceFourActivity.getCorrectChoice(activity)) {
            activity.correctLayout.setVisibility(View.VISIBLE);
        } else {
            activity.wrongLayout.setVisibility(View.VISIBLE);
            // The correct choice is a 1-based id too, so 1 is subtracted to read the letter list.
            String question = PracticeTranslateThisSentenceFourActivity.getLetterList(activity).get(PracticeTranslateThisSentenceFourActivity.getCorrectChoice(activity) - 1).getLetterExamplesOriginal();
            PracticeTranslateThisSentenceFourActivity.getQuestionLabel(activity).setVisibility(View.VISIBLE);
            PracticeTranslateThisSentenceFourActivity.getQuestionLabel(activity).setText(question);
            //wrong logic part
            int count = activity.sp.getLifeCount();
            // With lives left, one is taken and the label updated; e.g. 3 becomes 2.
            if (count > 0) {
                activity.sp.setLifeCount(count - 1);
                // The time is written only while the stored value is empty, so a later loss keeps
                // the first timestamp.
                if (activity.sp.getLifeLeftTime().equals("")) {
                    long wrongTime = System.currentTimeMillis();
                    Log.i(PracticeTranslateThisSentenceFourActivity.class.getSimpleName(),"wrong time" + wrongTime);
                    activity.sp.setLifeLeftTime(String.valueOf(wrongTime));
                }
                PracticeTranslateThisSentenceFourActivity.getLifeCountText(activity).setText(String.valueOf(activity.sp.getLifeCount()));
            } else {
                // A member with no lives stays on this screen and loses nothing.
                if (!activity.sp.isMember()) {
                    Intent intent = new Intent(activity, PracticeNoLifeActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(2130772000, 2130772001);
                    activity.finish();
                }
            }
        }
    }

}
