package app.listeners.player;

import static com.zenrolia.learning.player.MatchPracticeActivity.getCardOption11;

import android.animation.ValueAnimator;

/**
 * Owned by TenthSlotClickListener. Each frame paints the Integer ARGB colour from the animator on
 * card option 11.
 */
public class MatchCardFiveColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final TenthSlotClickListener owner;

    public MatchCardFiveColorListener(TenthSlotClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        getCardOption11(owner.activity).setCardBackgroundColor((Integer) animator.getAnimatedValue());
    }

}
