/*
 * Counts down to the next restored life and shows the time left on the fragment, reached through
 * the toggle listener that created this timer. Each tick reads the life count from preferences. At
 * finish, the fragment refreshes its lives and the count label is rewritten.
 */
package app.listeners.practice;

import android.os.CountDownTimer;
import android.view.View;

import java.util.concurrent.TimeUnit;

/**
 * 生命恢复倒计时
 */
public class PracticeCountdownTimer extends CountDownTimer {

    public final TimerToggleClickListener listener;

    public PracticeCountdownTimer(TimerToggleClickListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        int lifeCount = listener.fragment.preferences.getLifeCount();
        // Five lives means nothing to restore, so the countdown text is cleared and the result
        // text hidden, while the timer keeps ticking.
        if (lifeCount == 5) {
            PracticeFragment.getLifeText(listener.fragment).setText("");
            PracticeFragment.getResultText(listener.fragment).setVisibility(View.GONE);
            return;
        }
        //换算剩余时间
        String countTime = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        // For example, 3,725,000 ms left gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5
        // seconds, shown as 01:02:05.
        PracticeFragment.getLifeText(listener.fragment).setText(countTime);
        PracticeFragment.getResultText(listener.fragment).setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        //生命恢复，重新刷新一条生命数据
        PracticeFragment.refreshLives(listener.fragment);

        //重新赋值生命数值
        PracticeFragment.getLifeCountText(listener.fragment).setText(String.valueOf(listener.fragment.preferences.getLifeCount()));

    }
}
