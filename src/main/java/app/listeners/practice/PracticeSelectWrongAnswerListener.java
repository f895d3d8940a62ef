/*
 * Handles the check button. It hides the button, then shows the top answer panel when the stored
 * choice equals correctChoice. Otherwise it shows the bottom panel with the correct letter as a
 * hint and charges one life, kept in the activity's sp store together with the time of the first
 * loss. With no lives left, a non-member is sent to the no-life screen and this exercise finishes.
 */
package app.listeners.practice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zenrolia.learning.R;
import com.zenrolia.learning.practice.PracticeNoLifeActivity;
import com.zenrolia.learning.practice.PracticeSelectRightLetterTwoActivity;

public class PracticeSelectWrongAnswerListener implements View.OnClickListener {

    public final PracticeSelectRightLetterTwoActivity activity;

    public PracticeSelectWrongAnswerListener(PracticeSelectRightLetterTwoActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onClick(View v) {
        activity.answerButtonB.setVisibility(View.GONE);
        // selectedChoice is set by the option listeners when a choice is tapped.
        if (activity.selectedChoice == activity.correctChoice) {
            activity.answerContainerTop.setVisibility(View.VISIBLE);

        } else {
            activity.answerContainerBottom.setVisibility(View.VISIBLE);
            // correctChoice counts from 1, so choice 3 reads letterList index 2.
            String answerWord = activity.letterList.get(activity.correctChoice - 1).getLetter();
            activity.hintLabel.setVisibility(View.VISIBLE);
            activity.hintLabel.setText(answerWord);

            //point loss
            int lifeCount = activity.sp.getLifeCount();
            // A life is removed only while the count is above zero. For example, 3 becomes 2, and
            // the label then shows 2.
            if (lifeCount > 0) {
                activity.sp.setLifeCount(--lifeCount);

                Log.i("PracticeSelectRightLetterTwoActivity","wrong time"+activity.sp.getLifeLeftTime());
                // The current time in milliseconds is recorded only while the stored time is
                // empty. While it holds a value, later losses leave that earlier time unchanged.
                if (activity.sp.getLifeLeftTime().equals("")) {
                    long lifeLeftTime = System.currentTimeMillis();
                    Log.i("PracticeSelectRightLetterTwoActivity","wrong time"+lifeLeftTime);
                    activity.sp.setLifeLeftTime(String.valueOf(lifeLeftTime));
                }

                activity.scoreLabel.setText(String.valueOf(activity.sp.getLifeCount()));//重新设置剩余生命数

            } else {
                // At zero lives, members stay on this screen. Others go to the no-life activity
                // with a slide transition, and finish() removes this exercise from the back stack.
                if (!activity.sp.isMember()) {
                    Intent intent = new Intent(activity, PracticeNoLifeActivity.class);           //失败后跳转到提升页面
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    activity.finish();
                }
            }
        }
    }
}
