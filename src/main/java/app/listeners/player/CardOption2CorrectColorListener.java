/*
 * Update listener that sets each interpolated colour as card option 2's background, looking the
 * card up through MatchPracticeActivity's static accessor on every frame.
 */
package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Applies each animated color to card option 2. It holds the activity directly rather than a click
 * listener.
 */
public class CardOption2CorrectColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MatchPracticeActivity activity;

    public CardOption2CorrectColorListener(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // A non-Integer animated value makes this cast throw ClassCastException.
        MatchPracticeActivity.getCardOption2(this.activity).setCardBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
