package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Copies each animated color frame onto option card 7. The animator must yield Integer values or
 * the cast fails.
 */
public class MatchCardColorListener5 implements ValueAnimator.AnimatorUpdateListener {
    public final MatchPracticeActivity activity;

    public MatchCardColorListener5(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        MatchPracticeActivity.getCardOption7(activity).setCardBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
