/*
 * Handles clicks on card 7, which stands for entry 6 of the card list, in a matching game whose
 * state sits on the activity. An unhighlighted card is highlighted and either becomes the pending
 * pick or is compared with the pick stored in currentCard. A match fades from the correct color,
 * tints the text and disables both cards. A mismatch fades from the error color and adds a second
 * to the elapsed time.
 */
package app.listeners.player;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

import com.zenrolia.learning.R;
import com.zenrolia.learning.player.MatchPracticeActivity;

public class SeventhCardClickListener implements View.OnClickListener {
    public final MatchPracticeActivity activity;

    public SeventhCardClickListener(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // highlighted7 is 1 while card 7 is highlighted, and a click in that state un-highlights it
        // instead.
        if (MatchPracticeActivity.getHighlighted7(this.activity) == 0) {
            MatchPracticeActivity.getCardOption7(this.activity).setCardBackgroundColor(this.activity.getResources().getColor(R.color.card_clickable));
            MatchPracticeActivity.setHighlighted7(this.activity, 1);
            // selectedIndex 6 means card 7 was the last pick, which also holds after any pair this
            // listener finished. The pending state is reset so this click starts a fresh pair.
            if (MatchPracticeActivity.getSelectedIndex(this.activity) == 6) {
                this.activity.cardPending = 0;
            }
            // cardPending 0 means no card is pending, so this one becomes the first of the pair.
            if (this.activity.cardPending == 0) {
                this.activity.cardPending = 1;
                // currentCard keeps this card's model for the next click to compare against.
                MatchPracticeActivity.setCurrentCard(this.activity, MatchPracticeActivity.getCardList().get(6));
                MatchPracticeActivity.setSelectedIndex(this.activity, 6);
            } else {
                // Without a stored card nothing is compared, yet the pending pick is still cleared
                // afterwards.
                if (MatchPracticeActivity.getCurrentCard(this.activity) != null) {
                    // Keys match when they agree after stripPrefix on both sides. For example, a
                    // pending pick at selectedIndex 2 means animateCorrect or animateWrong below
                    // gets 2.
                    if (activity.stripPrefix(MatchPracticeActivity.getCardList().get(6).key).equals(this.activity.stripPrefix(MatchPracticeActivity.getCurrentCard(this.activity).key))) {
                        Log.i("MatchPracticeActivity", "match!" + " matchList.get(6).Key:" + MatchPracticeActivity.getCardList().get(6).key);
                        Log.i("MatchPracticeActivity", "match!" + " firstModel.Key:" + MatchPracticeActivity.getCurrentCard(this.activity).key);
                        Integer colorFrom = this.activity.getResources().getColor(R.color.correct_color);
                        Integer colorTo = this.activity.getResources().getColor(R.color.fontBlack);
                        // The color runs from correct_color to fontBlack over animationDuration,
                        // and each value is fed to the update listener made from this object.
                        final ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                        colorAnimation.addUpdateListener(new CardOption7MatchColorListener(this));
                        colorAnimation.setDuration(MatchPracticeActivity.animationDuration);
                        colorAnimation.start();
                        activity.animateCorrect(MatchPracticeActivity.getSelectedIndex(this.activity));
                        MatchPracticeActivity.getTextOption7(this.activity).setTextColor(this.activity.getResources().getColor(R.color.purple_200));
                        // Card 7 and the earlier pick are disabled so a matched pair cannot be
                        // chosen again.
                        MatchPracticeActivity.getCardOption7(this.activity).setEnabled(false);
                        activity.disableOption(MatchPracticeActivity.getSelectedIndex(this.activity));
                        colorAnimation.addListener(new CardOption7EndListener(this));
                    } else {
                        Log.i("MatchPracticeActivity", "don't match!" + " matchList.get(6).Key:" + MatchPracticeActivity.getCardList().get(6).key);
                        Log.i("MatchPracticeActivity", "don't match!" + " firstModel.Key:" + MatchPracticeActivity.getCurrentCard(this.activity).key);
                        Integer colorFrom = this.activity.getResources().getColor(R.color.card_error);
                        Integer colorTo = this.activity.getResources().getColor(R.color.fontBlack);
                        final ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                        colorAnimation.addUpdateListener(new CardOption7MismatchColorListener(this));
                        colorAnimation.setDuration(MatchPracticeActivity.animationDuration);
                        colorAnimation.start();
                        activity.animateWrong(MatchPracticeActivity.getSelectedIndex(this.activity));
                        // A mismatch adds one second to the activity's elapsed time and shows a
                        // toast about it.
                        MatchPracticeActivity.incrementElapsedSeconds(activity);
                        this.activity.showPlusOneSecondToast();
                    }
                }
                // Either way the pair is done. Unlike card 1, selectedIndex is left at 6, so a
                // later click here takes the reset above until another card changes it.
                this.activity.cardPending = 0;
                MatchPracticeActivity.setSelectedIndex(this.activity, 6);
            }
        } else {
            // A click on a highlighted card restores fontBlack and clears cardPending, cancelling
            // whatever pick was waiting.
            MatchPracticeActivity.getCardOption7(this.activity).setCardBackgroundColor(this.activity.getResources().getColor(R.color.fontBlack));
            MatchPracticeActivity.setHighlighted7(this.activity, 0);
            this.activity.cardPending = 0;
        }
    }
}
