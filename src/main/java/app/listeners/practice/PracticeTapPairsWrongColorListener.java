/*
 * Animation update listener for a mismatched pair. On each frame it applies the animated integer
 * as the background resource of the two buttons captured at construction.
 */
package app.listeners.practice;

import android.animation.ValueAnimator;
import android.widget.Button;

import com.zenrolia.learning.practice.PracticeTapThePairsThreeActivity;

public class PracticeTapPairsWrongColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final PracticeTapPairsItemClickListener clickListener;
    public final Button firstButton, secondButton;

    /**
     * Both buttons are read from the activity once, here. The listener must be built after the
     * second button of the pair is set, or it would hold an earlier card.
     */
    public PracticeTapPairsWrongColorListener(PracticeTapPairsItemClickListener listener) {
        clickListener = listener;
        firstButton = PracticeTapThePairsThreeActivity.getFirstButton(clickListener.activity);
        secondButton = PracticeTapThePairsThreeActivity.getSecondButton(clickListener.activity);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The buttons are the pair held when the animation began, so a card tapped meanwhile
        // keeps its own background.
        firstButton.setBackgroundResource((Integer)animation.getAnimatedValue());
        secondButton.setBackgroundResource((Integer)animation.getAnimatedValue());
    }
}
