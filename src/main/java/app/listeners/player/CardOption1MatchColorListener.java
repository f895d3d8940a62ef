/*
 * Update listener for card option 1's match fade that sets each interpolated colour as the card
 * background, reaching the card through the owning FirstCardClickListener's activity.
 */
package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Does the same as the card 7 updater, but for card option 1 during its match animation.
 */
public class CardOption1MatchColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final FirstCardClickListener owner;

    public CardOption1MatchColorListener(FirstCardClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The card is looked up on every frame; nothing is cached here.
        MatchPracticeActivity.getCardOption1(this.owner.activity).setCardBackgroundColor((Integer) valueAnimator.getAnimatedValue());
    }
}
