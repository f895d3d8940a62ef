/*
 * An animator update listener that copies each animated value onto card option 10's background. It
 * reaches the card through the static accessor on the activity it was given.
 */
package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Animator callback that recolours card option 10 on every frame.
 */
public class CardOption10CorrectColorListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Read on each frame only to find the card view.
     */
    public final MatchPracticeActivity activity;

    public CardOption10CorrectColorListener(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer colour values, or this cast fails.
        MatchPracticeActivity.getCardOption10(activity).setCardBackgroundColor((Integer)animation.getAnimatedValue());
    }
}
