package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Does the same as the card 7 updater, but for card option 1 during its match animation.
 */
public class ZeroCardMatchColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final FirstCardClickListener owner;

    public ZeroCardMatchColorUpdater(FirstCardClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        MatchPracticeActivity.getCardOption1(this.owner.activity).setCardBackgroundColor((Integer) valueAnimator.getAnimatedValue());
    }
}
