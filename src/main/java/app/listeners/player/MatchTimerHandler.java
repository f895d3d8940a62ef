/*
 * Counts practice time: each message sent to this handler adds one second to the activity's
 * counter and shows the new total, such as "12 s", in its timer view.
 */
package app.listeners.player;

import android.os.Handler;
import android.os.Message;

import com.zenrolia.learning.player.MatchPracticeActivity;

public class MatchTimerHandler extends Handler {
    public final MatchPracticeActivity activity;

    public MatchTimerHandler(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // An exception during the update is printed and swallowed, so a failed tick does not
        // propagate out of handleMessage.
        try {
            MatchPracticeActivity.incrementElapsedSeconds(activity);
            MatchPracticeActivity.getTimerView(activity).setText(MatchPracticeActivity.getElapsedSeconds(activity) + " s");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
