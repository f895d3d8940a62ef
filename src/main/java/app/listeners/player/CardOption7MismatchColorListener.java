/*
 * Paints card option 7 with each frame's colour, reaching the activity through the owning
 * SeventhCardClickListener.
 */
package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Paints card option 7 during the mismatch fade, from card_error back to fontBlack.
 */
public class CardOption7MismatchColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SeventhCardClickListener owner;

    public CardOption7MismatchColorListener(SeventhCardClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs Integer values, and the card is fetched again on each frame.
        MatchPracticeActivity.getCardOption7(this.owner.activity).setCardBackgroundColor((Integer) valueAnimator.getAnimatedValue());
    }
}
