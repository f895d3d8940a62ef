/*
 * The per-frame colour callback for the match animation of card option 10. It reaches the activity
 * through its owner, so it keeps no activity reference of its own.
 */
package app.listeners.player;

import static com.zenrolia.learning.player.MatchPracticeActivity.getCardOption10;

import android.animation.ValueAnimator;

/**
 * Used by the match branch of CardOption10ClickListener. Each frame paints the Integer ARGB
 * colour on card option 10.
 */
public class CardOption10MatchColorListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * The owning click listener, whose activity field locates the card view.
     */
    public final CardOption10ClickListener owner;

    public CardOption10MatchColorListener(CardOption10ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        getCardOption10(owner.activity).setCardBackgroundColor((Integer) animator.getAnimatedValue());
    }

}
