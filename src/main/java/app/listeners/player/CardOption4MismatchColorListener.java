/*
 * Takes each frame's colour from the mismatch fade and sets it as card option 4's background. It
 * reaches the activity through the owning click listener's activity field and keeps no activity
 * reference of its own.
 */
package app.listeners.player;

import static com.zenrolia.learning.player.MatchPracticeActivity.getCardOption4;

import android.animation.ValueAnimator;

/**
 * Used by the mismatch branch of CardOption4ClickListener. Each frame paints the Integer ARGB
 * colour on card option 4.
 */
public class CardOption4MismatchColorListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Only the owner's activity field is used, to look up card option 4.
     */
    public final CardOption4ClickListener owner;

    public CardOption4MismatchColorListener(CardOption4ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        getCardOption4(owner.activity).setCardBackgroundColor((Integer) animator.getAnimatedValue());
    }

}
