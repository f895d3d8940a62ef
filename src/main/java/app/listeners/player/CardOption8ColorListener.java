/*
 * Paints card option 8 with each frame's colour, reaching the activity through the owner field of
 * the MatchCard7ClickListener it belongs to.
 */
package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Applies each animated colour to card option 8. owner.owner is what gets passed to
 * getCardOption8.
 */
public class CardOption8ColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MatchCard7ClickListener owner;

    public CardOption8ColorListener(MatchCard7ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The card is fetched again on every frame, and the cast colour is unboxed for
        // setCardBackgroundColor.
        MatchPracticeActivity.getCardOption8(this.owner.owner).setCardBackgroundColor((Integer) valueAnimator.getAnimatedValue());
    }
}
