/*
 * Sets each frame's animated colour as card option 7's background, using the activity passed to
 * the constructor.
 */
package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Tints card option 7 on each frame. The cast assumes Integer animator values, which ArgbEvaluator
 * produces.
 */
public class CardOption7WrongColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MatchPracticeActivity activity;

    public CardOption7WrongColorListener(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        Integer color = (Integer) animator.getAnimatedValue();
        // The card is looked up on each frame, and the Integer unboxes to the int colour.
        MatchPracticeActivity.getCardOption7(activity).setCardBackgroundColor(color);
    }
}
