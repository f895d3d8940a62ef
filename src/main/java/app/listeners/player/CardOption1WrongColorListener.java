/*
 * Update listener that writes each interpolated colour into card option 1's background, holding
 * the activity directly instead of going through a click listener.
 */
package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Paints card option 1 on each frame of animateWrong's animation. Animated values
 * must be Integer.
 */
public class CardOption1WrongColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MatchPracticeActivity activity;

    public CardOption1WrongColorListener(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        // The card is fetched again on every frame through the static accessor.
        MatchPracticeActivity.getCardOption1(this.activity).setCardBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
