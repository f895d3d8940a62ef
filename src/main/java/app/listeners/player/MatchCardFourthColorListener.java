package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * The ordinal in this class name does not match the card: it animates option 2. Animated values
 * must be Integer.
 */
public class MatchCardFourthColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MatchPracticeActivity activity;

    public MatchCardFourthColorListener(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        MatchPracticeActivity.getCardOption2(this.activity).setCardBackgroundColor(((Integer) animation.getAnimatedValue()).intValue());
    }
}
