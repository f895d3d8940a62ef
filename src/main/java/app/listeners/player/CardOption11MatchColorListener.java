/*
 * The per-frame colour callback for the match animation of card option 11. It reaches the activity
 * through its owner, so it keeps no activity reference of its own.
 */
package app.listeners.player;

import static com.zenrolia.learning.player.MatchPracticeActivity.getCardOption11;

import android.animation.ValueAnimator;

/**
 * Owned by CardOption11ClickListener. Each frame paints the Integer ARGB colour from the animator on
 * card option 11.
 */
public class CardOption11MatchColorListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * The owning click listener, whose activity field locates the card view.
     */
    public final CardOption11ClickListener owner;

    public CardOption11MatchColorListener(CardOption11ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        getCardOption11(owner.activity).setCardBackgroundColor((Integer) animator.getAnimatedValue());
    }

}
