/*
 * An animator update listener that copies each animated value onto card option 11's background. It
 * finds the card through the static accessor on the activity it was given.
 */
package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Copies each animated colour frame into the background of card option 11. The animator must
 * produce Integer values.
 */
public class CardOption11CorrectColorListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Read on each frame only to find the card view; the listener keeps no other state.
     */
    public final MatchPracticeActivity activity;

    public CardOption11CorrectColorListener(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        // A value that is not an Integer throws ClassCastException on every frame.
        MatchPracticeActivity.getCardOption11(this.activity).setCardBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
