/*
 * Paints card option 6 with each frame of the mismatch fade, which runs from card_color_wrong to
 * colorAccent2 in CardOption6ClickListener.
 */
package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Tints card option 6 through its owner's activity. The owner builds the animator with
 * ArgbEvaluator, so the values are Integer.
 */
public class CardOption6MismatchColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final CardOption6ClickListener owner;

    public CardOption6MismatchColorListener(CardOption6ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        Integer color = (Integer) animator.getAnimatedValue();
        // The card is fetched again per frame through the owner's activity, and the Integer
        // unboxes to the int colour.
        MatchPracticeActivity.getCardOption6(owner.activity).setCardBackgroundColor(color);
    }
}
