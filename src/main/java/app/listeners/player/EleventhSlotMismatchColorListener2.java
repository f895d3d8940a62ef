package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Applies each animated color to card option 12. EleventhSlotClickListener uses it when the two
 * keys differ.
 */
public class EleventhSlotMismatchColorListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final EleventhSlotClickListener owner;

    public EleventhSlotMismatchColorListener2(EleventhSlotClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        MatchPracticeActivity.getCardOption12(owner.activity).setCardBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
