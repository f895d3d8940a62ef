/*
 * Handles clicks on card 1, which is entry 0 of the card list, in a matching game whose state
 * lives on the activity. highlighted1 belongs to this card, cardPending tells whether a first pick
 * is waiting, and currentCard and selectedIndex hold that pick. A click on an unhighlighted card
 * either starts a pair or completes one. A match animates the card and disables both cards, while
 * a mismatch animates an error and adds a second. A click on a highlighted card cancels the pick.
 */
package app.listeners.player;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

import com.zenrolia.learning.R;
import com.zenrolia.learning.player.MatchPracticeActivity;

public class FirstCardClickListener implements View.OnClickListener {
    public final MatchPracticeActivity activity;

    public FirstCardClickListener(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.i("MatchPracticeActivity", "clickTime1:" + MatchPracticeActivity.getHighlighted1(this.activity));
        // highlighted1 marks card 1 as highlighted, and clicking it again takes the else branch and
        // clears it.
        if (MatchPracticeActivity.getHighlighted1(this.activity) == 0) {
            MatchPracticeActivity.getCardOption1(this.activity).setCardBackgroundColor(this.activity.getResources().getColor(R.color.card_clickable));
            MatchPracticeActivity.setHighlighted1(this.activity, 1);
            Log.i("MatchPracticeActivity", "firstIndex1:" + MatchPracticeActivity.getSelectedIndex(this.activity));
            // selectedIndex 0 means card 1 was the last pick, or that this listener reset it after
            // a pair. Either way the pending state is dropped and card 1 starts a new pair, so it
            // cannot pair with itself.
            if (MatchPracticeActivity.getSelectedIndex(this.activity) == 0) {
                this.activity.cardPending = 0;
            }
            if (this.activity.cardPending == 0) {
                this.activity.cardPending = 1;
                // currentCard keeps this card's model so that the next card clicked can compare
                // its key against it.
                MatchPracticeActivity.setCurrentCard(this.activity, MatchPracticeActivity.getCardList().get(0));
                MatchPracticeActivity.setSelectedIndex(this.activity, 0);
            } else {
                // With no stored card nothing is compared, but the pending pick is still cleared
                // below.
                if (MatchPracticeActivity.getCurrentCard(this.activity) != null) {
                    // Keys match when they agree after stripPrefix is applied to each. For
                    // example, if selectedIndex is 3, animateCorrect or animateWrong below
                    // receives 3, the index of the earlier pick.
                    if (activity.stripPrefix(MatchPracticeActivity.getCardList().get(0).key).equals(this.activity.stripPrefix(MatchPracticeActivity.getCurrentCard(this.activity).key))) {
                        Log.i("MatchPracticeActivity", "match!" + " matchList.get(0).Key:" + MatchPracticeActivity.getCardList().get(0).key);
                        Log.i("MatchPracticeActivity", "match!" + " firstModel.Key:" + MatchPracticeActivity.getCurrentCard(this.activity).key);
                        Integer colorFrom = this.activity.getResources().getColor(R.color.correct_color);
                        Integer colorTo = this.activity.getResources().getColor(R.color.fontBlack);
                        // ArgbEvaluator blends from correct_color to fontBlack over
                        // animationDuration, and each frame goes to the update listener built from
                        // this object.
                        final ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                        colorAnimation.addUpdateListener(new CardOption1MatchColorListener(this));
                        colorAnimation.setDuration(MatchPracticeActivity.animationDuration);
                        colorAnimation.start();
                        activity.animateCorrect(MatchPracticeActivity.getSelectedIndex(this.activity));
                        colorAnimation.addListener(new CardOption1EndListener(this));
                        MatchPracticeActivity.getTextOption1(this.activity).setTextColor(this.activity.getResources().getColor(R.color.purple_200));
                        // Disabling card 1 and calling disableOption for the earlier pick keeps a
                        // solved pair from being picked again.
                        MatchPracticeActivity.getCardOption1(this.activity).setEnabled(false);
                        activity.disableOption(MatchPracticeActivity.getSelectedIndex(this.activity));
                    } else {
                        Log.i("MatchPracticeActivity", "don't match!" + " matchList.get(0).Key:" + MatchPracticeActivity.getCardList().get(0).key);
                        Log.i("MatchPracticeActivity", "don't match!" + " firstModel.Key:" + MatchPracticeActivity.getCurrentCard(this.activity).key);
                        Integer colorFrom = this.activity.getResources().getColor(R.color.card_error);
                        Integer colorTo = this.activity.getResources().getColor(R.color.fontBlack);
                        final ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                        colorAnimation.addUpdateListener(new CardOption1MismatchColorListener(this));
                        colorAnimation.setDuration(MatchPracticeActivity.animationDuration);
                        colorAnimation.start();
                        activity.animateWrong(MatchPracticeActivity.getSelectedIndex(this.activity));
                        // A wrong pair costs one second on the activity's elapsed time, and a
                        // toast shows it.
                        MatchPracticeActivity.incrementElapsedSeconds(activity);
                        this.activity.showPlusOneSecondToast();
                    }
                }
                // Match or not, the pair is finished, so nothing stays pending and selectedIndex
                // returns to 0.
                this.activity.cardPending = 0;
                MatchPracticeActivity.setSelectedIndex(this.activity, 0);
            }
        } else {
            // Restoring fontBlack and clearing cardPending cancels the waiting pick, even one made
            // on another card.
            MatchPracticeActivity.getCardOption1(this.activity).setCardBackgroundColor(this.activity.getResources().getColor(R.color.fontBlack));
            MatchPracticeActivity.setHighlighted1(this.activity, 0);
            this.activity.cardPending = 0;
        }
    }
}
