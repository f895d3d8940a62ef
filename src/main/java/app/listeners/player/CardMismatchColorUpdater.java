package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Paints card option 7 during the mismatch fade, from card_error back to fontBlack.
 */
public class CardMismatchColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SeventhCardClickListener owner;

    public CardMismatchColorUpdater(SeventhCardClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        MatchPracticeActivity.getCardOption7(this.owner.activity).setCardBackgroundColor((Integer) valueAnimator.getAnimatedValue());
    }
}
