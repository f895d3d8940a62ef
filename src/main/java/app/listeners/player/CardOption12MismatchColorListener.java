/*
 * Animator update listener for card option 12's mismatch fade; each frame it sets the interpolated
 * colour as the card background, reaching the card through the owning click listener's activity.
 */
package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Applies each animated color to card option 12. CardOption12ClickListener uses it when the two
 * keys differ.
 */
public class CardOption12MismatchColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final CardOption12ClickListener owner;

    public CardOption12MismatchColorListener(CardOption12ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // No state is kept between frames; each call looks the card up again.
        MatchPracticeActivity.getCardOption12(owner.activity).setCardBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
