/*
 * Animator update listener that writes the current interpolated colour into card option 12's
 * background, finding the card through MatchPracticeActivity's static accessor and the activity it
 * was built with.
 */
package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Copies each animated colour frame into the background of card option 12. The animator must
 * produce Integer values.
 */
public class CardOption12CorrectColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MatchPracticeActivity activity;

    public CardOption12CorrectColorListener(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        // Called once per animation frame; nothing is cached, so the card is looked up again each
        // time.
        MatchPracticeActivity.getCardOption12(this.activity).setCardBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
