/*
 * Closes the finish screen when its next button is tapped.
 */
package app.listeners.practice;

import android.view.View;

import com.zenrolia.learning.practice.PracticeFinishActivity;

/**
 * The finish screen's next button: closes the screen.
 */
public class PracticeFinishListener implements View.OnClickListener {
    public final PracticeFinishActivity activity;

    public PracticeFinishListener(PracticeFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
