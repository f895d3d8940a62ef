package app.listeners.practice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zenrolia.learning.R;
import com.zenrolia.learning.practice.PracticeNoLifeActivity;
import com.zenrolia.learning.practice.PracticeSelectRightLetterTwoActivity;

/**
 * Check-button handler. It shows the right or wrong banner. On a wrong answer it also reveals the
 * correct letter and spends one life.
 */
public class PracticeSelectWrongAnswerListener implements View.OnClickListener {

    public final PracticeSelectRightLetterTwoActivity activity;

    public PracticeSelectWrongAnswerListener(PracticeSelectRightLetterTwoActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onClick(View v) {
        // Hiding the check button stops a second check of the same answer, which would cost
        // another life.
        activity.checkButton.setVisibility(View.GONE);
        if (PracticeSelectRightLetterTwoActivity.getSelectedChoice(activity) == PracticeSelectRightLetterTwoActivity.getCorrectChoice(activity)) {
            activity.answerContainerTop.setVisibility(View.VISIBLE);

        } else {
            activity.answerContainerBottom.setVisibility(View.VISIBLE);
            // correctChoice counts from 1, so choice 3 reads phraseList index 2.
            String answerWord = PracticeSelectRightLetterTwoActivity.getPhraseList(activity).get(PracticeSelectRightLetterTwoActivity.getCorrectChoice(activity) - 1).getLetter();
            PracticeSelectRightLetterTwoActivity.getHintLabel(activity).setVisibility(View.VISIBLE);
            PracticeSelectRightLetterTwoActivity.getHintLabel(activity).setText(answerWord);

            //point loss
            int lifeCount = PracticeSelectRightLetterTwoActivity.getLifeCountPrefs(activity).getLifeCount();
            // At zero lives nothing is taken, so the stored count never goes below zero.
            if (lifeCount > 0) {
                PracticeSelectRightLetterTwoActivity.getLifeUpdatePrefs(activity).setLifeCount(--lifeCount);

                Log.i("PracticeSelectRightLetterTwoActivity","wrong time"+PracticeSelectRightLetterTwoActivity.getLogTimePrefs(activity).getLifeLeftTime());
                // An empty stored time means no refill clock is running. Only the first loss
                // stores the current millis, and later losses keep that start time.
                if (PracticeSelectRightLetterTwoActivity.getLifeTimePrefs(activity).getLifeLeftTime().equals("")) {
                    long lifeLeftTime = System.currentTimeMillis();
                    Log.i("PracticeSelectRightLetterTwoActivity","wrong time"+lifeLeftTime);
                    PracticeSelectRightLetterTwoActivity.getLifeTimeUpdatePrefs(activity).setLifeLeftTime(String.valueOf(lifeLeftTime));
                }

                // The label is filled by reading the count back from prefs after the write.
                PracticeSelectRightLetterTwoActivity.getScoreLabel(activity).setText(String.valueOf(PracticeSelectRightLetterTwoActivity.getLifeDisplayPrefs(activity).getLifeCount()));//重新设置剩余生命数

            } else {
                // Members keep playing at zero lives. Everyone else goes to the no-life screen,
                // and this practice is closed.
                if (!PracticeSelectRightLetterTwoActivity.getMembershipPrefs(activity).isMember()) {
                    Intent intent = new Intent(activity, PracticeNoLifeActivity.class);           //失败后跳转到提升页面
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    activity.finish();
                }
            }
        }
    }
}
