/*
 * Formats the time left on a countdown tied to a counter service as hours, minutes and seconds,
 * and places it in a Message bundle under the key "time".
 */
package app.listeners.practice;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;

import com.zenrolia.learning.practice.CounterService;

import java.util.concurrent.TimeUnit;

/**
 * 后台倒计时
 */
public class ServiceCountdownTimer extends CountDownTimer {
    public final CounterService service;

    public ServiceCountdownTimer(CounterService counterService, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.service = counterService;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // This is the same split as the life countdown: whole hours, then the minutes and seconds
        // left over, so 59,000 ms gives 00:00:59.
        String countTime = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

        // Message.obtain takes a message from the shared pool instead of allocating a new one.
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("time", countTime);
        msg.setData(bundle);
    }

    @Override
    public void onFinish() {

    }
}
