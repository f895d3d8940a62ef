/*
 * Paints card option 7 with each frame of its match fade, reaching the activity through the owning
 * SeventhCardClickListener.
 */
package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Paints card option 7 with each animated colour. The cast holds because the animator uses
 * ArgbEvaluator with Integer colours.
 */
public class CardOption7MatchColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SeventhCardClickListener owner;

    public CardOption7MatchColorListener(SeventhCardClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The card is looked up through owner.activity on every frame rather than cached.
        MatchPracticeActivity.getCardOption7(this.owner.activity).setCardBackgroundColor((Integer) valueAnimator.getAnimatedValue());
    }
}
