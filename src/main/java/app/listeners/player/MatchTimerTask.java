/*
 * Timer task that, on each run, sends a message with what 0 to the match practice activity's
 * handler. This moves each tick off the Timer's background thread onto that handler's thread.
 */
package app.listeners.player;

import android.os.Message;

import com.zenrolia.learning.player.MatchPracticeActivity;

import java.util.TimerTask;

public class MatchTimerTask extends TimerTask {
    public final MatchPracticeActivity activity;

    public MatchTimerTask(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        Message message = new Message();
        message.what = 0;
        MatchPracticeActivity.getHandler(this.activity).sendMessage(message);
    }
}
