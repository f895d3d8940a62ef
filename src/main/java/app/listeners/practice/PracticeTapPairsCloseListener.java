/*
 * Close-button handler for the tap-the-pairs practice screen. A click finishes that activity
 * without touching the score, the timer or the card state.
 */
package app.listeners.practice;

import android.view.View;

import com.zenrolia.learning.practice.PracticeTapThePairsThreeActivity;

public class PracticeTapPairsCloseListener implements View.OnClickListener {

    public final PracticeTapThePairsThreeActivity activity;

    public PracticeTapPairsCloseListener(PracticeTapThePairsThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
