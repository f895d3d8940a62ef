package app.listeners.practice;

import android.animation.ValueAnimator;

import com.zenrolia.learning.practice.PracticeTapThePairsThreeActivity;

/**
 * Frame callback for the 500 ms animation after a match. It applies each animated value as the
 * background resource of both cards.
 */
public class PracticeTapPairsCorrectColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final PracticeTapPairsItemClickListener clickListener;

    public PracticeTapPairsCorrectColorListener(PracticeTapPairsItemClickListener practicePracticeTapPairsItemClickListener) {
        clickListener = practicePracticeTapPairsItemClickListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The buttons are read from the activity on every frame, so a frame affects whichever
        // cards are held at that moment.
        PracticeTapThePairsThreeActivity.getFirstButton(clickListener.activity).setBackgroundResource((Integer)animation.getAnimatedValue());
        PracticeTapThePairsThreeActivity.getSecondButton(clickListener.activity).setBackgroundResource((Integer)animation.getAnimatedValue());
    }
}
