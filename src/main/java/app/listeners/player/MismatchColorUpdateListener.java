package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Copies each animated color onto card option 11 while an animator started by
 * TenthSlotClickListener runs.
 */
public class MismatchColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TenthSlotClickListener owner;

    public MismatchColorUpdateListener(TenthSlotClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        MatchPracticeActivity.getCardOption11(owner.activity).setCardBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
