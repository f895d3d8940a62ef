package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * The ordinal in this class name does not match the card: it animates option 1. Animated values
 * must be Integer.
 */
public class MatchCardThirdColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MatchPracticeActivity activity;

    public MatchCardThirdColorListener(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        MatchPracticeActivity.getCardOption1(this.activity).setCardBackgroundColor(((Integer) animation.getAnimatedValue()).intValue());
    }
}
