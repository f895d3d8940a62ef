package app.listeners.player;

import static com.zenrolia.learning.player.MatchPracticeActivity.getCardOption5;

import android.animation.ValueAnimator;

/**
 * Owned by FirstSlotClickListener. Each frame paints the Integer ARGB colour from the animator on
 * card option 5.
 */
public class MatchCardSixColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final FirstSlotClickListener owner;

    public MatchCardSixColorListener(FirstSlotClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        getCardOption5(owner.activity).setCardBackgroundColor((Integer) animator.getAnimatedValue());
    }

}
