package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * The ordinal in this class name does not match the card: it animates option 4. Animated values
 * must be Integer.
 */
public class MatchCardSixthColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MatchPracticeActivity activity;

    public MatchCardSixthColorListener(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        MatchPracticeActivity.getCardOption4(this.activity).setCardBackgroundColor(((Integer) animation.getAnimatedValue()).intValue());
    }
}
