/*
 * Update listener that copies each interpolated colour into card option 2's background, reached
 * through the MatchCard1ClickListener that owns it.
 */
package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Applies each animated colour to card option 2, reached through the owner of
 * MatchCard1ClickListener.
 */
public class CardOption2ColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MatchCard1ClickListener owner;

    public CardOption2ColorListener(MatchCard1ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // owner.owner is the click listener's own owner field, the activity passed to
        // getCardOption2.
        MatchPracticeActivity.getCardOption2(this.owner.owner).setCardBackgroundColor((Integer) valueAnimator.getAnimatedValue());
    }
}
