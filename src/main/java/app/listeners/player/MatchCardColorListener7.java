package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Copies each animated color frame onto option card 9. The animator must yield Integer values or
 * the cast fails.
 */
public class MatchCardColorListener7 implements ValueAnimator.AnimatorUpdateListener {
    public final MatchPracticeActivity activity;

    public MatchCardColorListener7(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        MatchPracticeActivity.getCardOption9(activity).setCardBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
