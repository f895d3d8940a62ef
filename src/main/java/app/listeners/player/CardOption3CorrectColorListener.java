/*
 * Update listener that sets each interpolated colour as card option 3's background;
 * CardOption3ClickListener attaches it to the match fade.
 */
package app.listeners.player;

import android.animation.ValueAnimator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Copies each animated color frame onto option card 3. The animator must yield Integer values or
 * the cast fails.
 */
public class CardOption3CorrectColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MatchPracticeActivity activity;

    public CardOption3CorrectColorListener(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The card is fetched through the static accessor on every frame, not cached.
        MatchPracticeActivity.getCardOption3(activity).setCardBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
