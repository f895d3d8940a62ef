/*
 * Paints option card 9's background with each frame of a color animation, so the card fades
 * through whatever colors the animator produces; the listener keeps no state of its own beyond the
 * activity it reads the card from.
 */
package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Copies each animated color frame onto option card 9. The animator must yield Integer values or
 * the cast fails.
 */
public class CardOption9CorrectColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MatchPracticeActivity activity;

    public CardOption9CorrectColorListener(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        MatchPracticeActivity.getCardOption9(activity).setCardBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
