/*
 * Animator update listener for card option 12's match fade that copies each interpolated colour
 * into the card background, reaching the card through the click listener that owns it.
 */
package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Applies each animated color to card option 12. CardOption12ClickListener uses it when the two
 * keys match.
 */
public class CardOption12MatchColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final CardOption12ClickListener owner;

    public CardOption12MatchColorListener(CardOption12ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The owner's activity is read on every frame, not stored here.
        MatchPracticeActivity.getCardOption12(owner.activity).setCardBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
