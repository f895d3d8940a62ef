/*
 * Update listener for card option 4's match fade that reads the activity from its owning click
 * listener and sets each frame's colour as the card background.
 */
package app.listeners.player;

import static com.zenrolia.learning.player.MatchPracticeActivity.getCardOption4;

import android.animation.ValueAnimator;

/**
 * Owned by CardOption4ClickListener, whose match branch uses it. Each frame sets the Integer
 * ARGB colour as card option 4's background.
 */
public class CardOption4MatchColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final CardOption4ClickListener owner;

    public CardOption4MatchColorListener(CardOption4ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The card is looked up on every frame; no state is kept here.
        getCardOption4(owner.activity).setCardBackgroundColor((Integer) animator.getAnimatedValue());
    }

}
