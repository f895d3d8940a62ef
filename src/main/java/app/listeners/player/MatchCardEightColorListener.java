package app.listeners.player;

import static com.zenrolia.learning.player.MatchPracticeActivity.getCardOption4;

import android.animation.ValueAnimator;

/**
 * Owned by MatchCardThreeClickListener, whose match branch uses it. Each frame sets the Integer
 * ARGB colour as card option 4's background.
 */
public class MatchCardEightColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final MatchCardThreeClickListener owner;

    public MatchCardEightColorListener(MatchCardThreeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        getCardOption4(owner.activity).setCardBackgroundColor((Integer) animator.getAnimatedValue());
    }

}
