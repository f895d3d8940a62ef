/*
 * Checks the chosen answer on the listen-and-pick letter screen. The check button is hidden, then
 * the correct or wrong layout is shown. A wrong answer also reveals the correct letter and takes
 * one life from preferences. If no time is stored yet, it stores the time the restore countdown
 * starts from. With no lives left, a non-member is sent to the no-life screen.
 */
package app.listeners.practice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zenrolia.learning.R;
import com.zenrolia.learning.practice.PracticeNoLifeActivity;
import com.zenrolia.learning.practice.PracticeWhatYouListenLetterOneActivity;

/**
 * 检查答案点击事件
 */
public class WrongAnswerClickListener implements View.OnClickListener {

    public final PracticeWhatYouListenLetterOneActivity activity;

    public WrongAnswerClickListener(PracticeWhatYouListenLetterOneActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onClick(View view) {
        activity.checkButton.setVisibility(View.GONE);

        if (PracticeWhatYouListenLetterOneActivity.getSelectedIndex(activity) == PracticeWhatYouListenLetterOneActivity.getCorrectIndex(activity)) {
            activity.correctLayout.setVisibility(View.VISIBLE);
        } else {
            activity.wrongLayout.setVisibility(View.VISIBLE);
            PracticeWhatYouListenLetterOneActivity.getCorrectAnswerText(activity).setVisibility(View.VISIBLE);
            // The correct index is one-based, so an index of 3 reads the letter at list position
            // 2.
            PracticeWhatYouListenLetterOneActivity.getCorrectAnswerText(activity).setText(
                    PracticeWhatYouListenLetterOneActivity.getLetters(activity).get(PracticeWhatYouListenLetterOneActivity.getCorrectIndex(activity) - 1).getLetterImage()
            );

            //生命减一
            int lifeCount = activity.sp.getLifeCount();
            // Lives never go below zero. At zero no life is taken, and the no-life branch runs
            // instead.
            if (lifeCount > 0) {
                activity.sp.setLifeCount(lifeCount - 1);

                //判断是否需要重新存储记录时间
                String strTime = activity.sp.getLifeLeftTime();
                Log.i("PracticeWhatYouListenLetterOneActivity", "wrong time" + strTime);
                // The time is kept only if none is stored, so later wrong answers do not restart
                // the restore countdown.
                if (activity.sp.getLifeLeftTime().equals("")) {
                    long time = System.currentTimeMillis();
                    Log.i("PracticeWhatYouListenLetterOneActivity", "wrong time" + time);
                    activity.sp.setLifeLeftTime(String.valueOf(time));
                }
                //更新生命数值
                PracticeWhatYouListenLetterOneActivity.getLifeCountText(activity).setText(String.valueOf(activity.sp.getLifeCount()));
            } else {
                // Members stay on this screen with only the wrong layout shown.
                if (!activity.sp.isMember()) {
                    //跳转到没有生命页面
                    Intent intent = new Intent(activity, PracticeNoLifeActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                    activity.finish();

                }
            }
        }
    }

}
