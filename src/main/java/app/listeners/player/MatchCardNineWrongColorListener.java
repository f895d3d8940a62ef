package app.listeners.player;

import static com.zenrolia.learning.player.MatchPracticeActivity.getCardOption10;

import android.animation.ValueAnimator;

/**
 * Used by the mismatch branch of MatchCardNineClickListener. Each frame paints the Integer ARGB
 * colour on card option 10.
 */
public class MatchCardNineWrongColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final MatchCardNineClickListener owner;

    public MatchCardNineWrongColorListener(MatchCardNineClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        getCardOption10(owner.activity).setCardBackgroundColor((Integer) animator.getAnimatedValue());
    }

}
