/*
 * Sends a tap on the header back arrow to WritingPracticeActivity.confirmExit for the held
 * activity, which makes the exit decision.
 */
package app.listeners.player;

import android.view.View;

import com.zenrolia.learning.player.WritingPracticeActivity;

/**
 * The header's back arrow: leaves the practice as the back key does, asking first whether to save
 * the progress when there is any.
 */
public class WritingBackClickListener implements View.OnClickListener {
    public final WritingPracticeActivity activity;

    public WritingBackClickListener(WritingPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WritingPracticeActivity.confirmExit(this.activity);
    }
}
