/*
 * Ends the match practice activity by calling finish on it when the view it is attached to is
 * clicked.
 */
package app.listeners.player;

import android.view.View;

import com.zenrolia.learning.player.MatchPracticeActivity;

public class FinishClickListener implements View.OnClickListener {
    public final MatchPracticeActivity activity;

    public FinishClickListener(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
