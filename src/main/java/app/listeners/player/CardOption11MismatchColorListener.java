/*
 * The per-frame colour callback for the mismatch animation of card option 11. It reaches the
 * activity through its owner rather than a reference of its own.
 */
package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Copies each animated color onto card option 11 while an animator started by
 * CardOption11ClickListener runs.
 */
public class CardOption11MismatchColorListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The owning click listener, whose activity field locates the card view.
     */
    public final CardOption11ClickListener owner;

    public CardOption11MismatchColorListener(CardOption11ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        MatchPracticeActivity.getCardOption11(owner.activity).setCardBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
