package app.listeners.player;

import static com.zenrolia.learning.player.MatchPracticeActivity.getCardOption4;

import android.animation.ValueAnimator;

/**
 * Used by the mismatch branch of MatchCardThreeClickListener. Each frame paints the Integer ARGB
 * colour on card option 4.
 */
public class MatchCardThreeColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final MatchCardThreeClickListener owner;

    public MatchCardThreeColorListener(MatchCardThreeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        getCardOption4(owner.activity).setCardBackgroundColor((Integer) animator.getAnimatedValue());
    }

}
