/*
 * Click listener whose onClick does nothing. Setting it on a view makes taps on that view have no
 * effect.
 */
package app.listeners.practice;

import android.view.View;

import com.zenrolia.learning.practice.PracticeTapThePairsThreeActivity;

public class PracticeTapPairsEmptyClickListener implements View.OnClickListener {

    public final PracticeTapThePairsThreeActivity activity;

    public PracticeTapPairsEmptyClickListener(PracticeTapThePairsThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
