/*
 * Sets each frame's animated colour as card option 5's background, using the activity passed to
 * the constructor.
 */
package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Tints card option 5 on each frame. The cast assumes Integer animator values, which ArgbEvaluator
 * produces.
 */
public class CardOption5WrongColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MatchPracticeActivity activity;

    public CardOption5WrongColorListener(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Unboxing into int matches the int parameter of setCardBackgroundColor.
        int color = (Integer) animator.getAnimatedValue();
        MatchPracticeActivity.getCardOption5(activity).setCardBackgroundColor(color);
    }
}
