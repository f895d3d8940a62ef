package app.listeners.practice;

import android.util.Log;
import android.view.View;

/**
 * 切换生命倒计时面板
 */
public class TimerToggleClickListener implements View.OnClickListener {

    public final PracticeFragment fragment;

    public TimerToggleClickListener(PracticeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This toggles the life panel using fragment.isAdShown. The flag is set as soon as the panel
     * shows, so the next click closes it also after the early returns (full lives, no stored time).
     */
    @Override
    public void onClick(View view) {

        if (!fragment.isAdShown) {
            PracticeFragment.getBannerLayout(fragment).setVisibility(View.VISIBLE);
            fragment.isAdShown = true;
            //获取生命数值
            int lifeCount = fragment.preferences.getLifeCount();
            Log.i("FragmentPractice", "life:" + lifeCount);

            //判断是否已经是5条生命
            if (lifeCount == 5) {
                PracticeFragment.getResultText(fragment).setVisibility(View.GONE);
                return;
            }

            //查看是否需要展示广告按钮
            if (PracticeFragment.getAdController(fragment).isLoaded()) {
                Log.i("FragmentPractice", "展示广告");
                PracticeFragment.getAnswerButton(fragment).setVisibility(View.VISIBLE);
            }

            //获取生命记录时间
            long currentTime = System.currentTimeMillis();
            String strTime = fragment.preferences.getLifeLeftTime();
            Log.i("FragmentPractice", "strTime:" + strTime);
            // An empty stored time means no life is waiting to recover.
            if (strTime.equals("")) {
                Log.i("FragmentPractice", "strTime:" + strTime);
                PracticeFragment.getLifeText(fragment).setVisibility(View.GONE);
                PracticeFragment.getResultText(fragment).setVisibility(View.GONE);
                return;
            }
            // The stored value must be a decimal millisecond timestamp; anything else makes
            // Long.valueOf throw NumberFormatException.
            long gapTime = currentTime - Long.valueOf(strTime);
            // periods counts whole cooldowns elapsed, so the cooldown must be nonzero. For example, a
            // cooldown of 1,800,000 and a gap of 600,000 give periods 0 and a countdown of 1,200,000
            // ms. A stored time in the future gives a negative gap and a countdown longer than one
            // cooldown.
            long periods = gapTime / PracticeFragment.getCooldownMillis(fragment);
            Log.i("FragmentPractice", "mul:" + periods);

            if (periods < 1) {
                Log.i("FragmentPractice", "gapTime:" + gapTime);
                PracticeFragment.setStartTime(fragment, PracticeFragment.getCooldownMillis(fragment) - gapTime);
                Log.i("FragmentPractice", "timeCount:" + PracticeFragment.getStartTime(fragment));

                // The old timer is cancelled so that two timers never update the same views.
                if (PracticeFragment.getCountDownTimer(fragment) != null) {
                    PracticeFragment.getCountDownTimer(fragment).cancel();
                }

                //开始倒计时
                PracticeFragment.setCountDownTimer(fragment, new PracticeCountdownTimer(this, PracticeFragment.getStartTime(fragment), 1000));
                PracticeFragment.getCountDownTimer(fragment).start();

            } else {

                // At least one full cooldown has passed, so no countdown is started here.
                PracticeFragment.getLifeText(fragment).setVisibility(View.GONE);
                PracticeFragment.getResultText(fragment).setVisibility(View.GONE);

            }
        } else {
            fragment.isAdShown = false;
            PracticeFragment.getBannerLayout(fragment).setVisibility(View.GONE);
        }

    }

}
