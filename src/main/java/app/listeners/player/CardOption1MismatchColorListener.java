/*
 * Update listener owned by FirstCardClickListener that copies each interpolated colour of the
 * mismatch animation into card option 1's background.
 */
package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Paints card option 1 during its mismatch fade, from card_error back to fontBlack, one colour per
 * frame.
 */
public class CardOption1MismatchColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final FirstCardClickListener owner;

    public CardOption1MismatchColorListener(FirstCardClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // A non-Integer animated value makes this cast throw ClassCastException.
        MatchPracticeActivity.getCardOption1(this.owner.activity).setCardBackgroundColor((Integer) valueAnimator.getAnimatedValue());
    }
}
