/*
 * Close-button handler for the select-the-right-letter practice screen. A click finishes that
 * activity, with no answer check and no change to lives.
 */
package app.listeners.practice;

import android.view.View;

import com.zenrolia.learning.practice.PracticeSelectRightLetterTwoActivity;

public class PracticeSelectCloseListener implements View.OnClickListener {

    public final PracticeSelectRightLetterTwoActivity activity;

    public PracticeSelectCloseListener(PracticeSelectRightLetterTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
