package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Copies each animated color frame onto option card 3. The animator must yield Integer values or
 * the cast fails.
 */
public class MatchCardColorListener1 implements ValueAnimator.AnimatorUpdateListener {
    public final MatchPracticeActivity activity;

    public MatchCardColorListener1(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        MatchPracticeActivity.getCardOption3(activity).setCardBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
