/*
 * Paints card option 5 with each frame's colour during the match fade, reaching the activity
 * through the owning CardOption5ClickListener.
 */
package app.listeners.player;

import static com.zenrolia.learning.player.MatchPracticeActivity.getCardOption5;

import android.animation.ValueAnimator;

/**
 * Owned by CardOption5ClickListener. Each frame paints the Integer ARGB colour from the animator on
 * card option 5.
 */
public class CardOption5MatchColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final CardOption5ClickListener owner;

    public CardOption5MatchColorListener(CardOption5ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The card is looked up through owner.activity on every frame rather than cached.
        getCardOption5(owner.activity).setCardBackgroundColor((Integer) animator.getAnimatedValue());
    }

}
