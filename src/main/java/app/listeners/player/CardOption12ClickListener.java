/*
 * Handles taps on the card at list index 11 through the pairing state the activity holds:
 * cardPending, the selected index, the current card and highlighted12. A tap on an unhighlighted
 * card either stores it as the first pick or, when a pick is pending, compares keys and starts the
 * match or the mismatch animation. Either way the pair is then closed. A tap on an already
 * highlighted card only unhighlights it and drops any pending pick.
 */
package app.listeners.player;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

import com.zenrolia.learning.R;
import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Same two-tap pairing as the other slot listeners, bound to list index 11 and card option 12.
 */
public class CardOption12ClickListener implements View.OnClickListener {
    /**
     * Shared with the helper listeners, which reach views and counters through it.
     */
    public final MatchPracticeActivity activity;

    public CardOption12ClickListener(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    // The first tap selects a card; the next tap compares it with the selected one.
    @Override
    public void onClick(View view) {
        // highlighted12 marks this card as highlighted (1) or not (0). A tap while it is 1 skips to
        // the reset at the end.
        if (MatchPracticeActivity.getHighlighted12(this.activity) == 0) {
            // Highlighting comes before any comparison, so even a tap that completes a pair leaves
            // this card highlighted, with highlighted12 at 1.
            MatchPracticeActivity.getCardOption12(this.activity).setCardBackgroundColor(this.activity.getResources().getColor(R.color.card_clickable));
            MatchPracticeActivity.setHighlighted12(this.activity, 1);
            // Picking slot 11 again after it was last tapped starts a fresh pick, so a card is
            // never compared with itself.
            if (MatchPracticeActivity.getSelectedIndex(this.activity) == 11 ) {
                this.activity.cardPending = 0;
            }
            // cardPending == 0 means no card is waiting, so this tap stores slot 11 as the card to
            // compare against.
            if (this.activity.cardPending == 0) {
                this.activity.cardPending = 1;
                // get(11) needs the card list to hold at least 12 entries.
                MatchPracticeActivity.setCurrentCard(this.activity, MatchPracticeActivity.getCardList().get(11));
                MatchPracticeActivity.setSelectedIndex(this.activity, 11);

            } else {
                // With no stored card nothing is compared, but the pending state is still cleared
                // below.
                if (MatchPracticeActivity.getCurrentCard(this.activity) != null) {
                    // Keys are compared after stripPrefix, so cards whose keys differ only in the
                    // stripped part count as a pair.
                    if (this.activity.stripPrefix(MatchPracticeActivity.getCardList().get(11).key).equals(this.activity.stripPrefix(MatchPracticeActivity.getCurrentCard(this.activity).key))) {
                        Log.i("MatchPracticeActivity", "match! matchList.get(7).Key:" + MatchPracticeActivity.getCardList().get(11).key);
                        Log.i("MatchPracticeActivity", "match! firstModel.Key:" + MatchPracticeActivity.getCurrentCard(this.activity).key);

                        // Boxed Integer colours feed ValueAnimator.ofObject, and ArgbEvaluator
                        // blends them from the correct colour back to fontBlack over
                        // animationDuration.
                        Integer startColor = this.activity.getResources().getColor(R.color.correct_color);
                        Integer endColor = this.activity.getResources().getColor(R.color.fontBlack);
                        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
                        animator.addUpdateListener(new CardOption12MatchColorListener(this));
                        animator.setDuration(MatchPracticeActivity.animationDuration);
                        animator.start();
                        // The selected index is overwritten with 11 only after this branch, so
                        // both this call and disableOption receive the first pick's index.
                        this.activity.animateCorrect(MatchPracticeActivity.getSelectedIndex(this.activity));
                        MatchPracticeActivity.getTextOption12(this.activity).setTextColor(this.activity.getResources().getColor(R.color.purple_200));
                        // Disabling the view stops further taps on a matched card, so the
                        // unhighlight steps at the end never run for it.
                        MatchPracticeActivity.getCardOption12(this.activity).setEnabled(false);
                        this.activity.disableOption(MatchPracticeActivity.getSelectedIndex(this.activity));
                        // The end listener is added after start(). It still runs when the
                        // animation finishes.
                        animator.addListener(new CardOption12EndListener(this));
                    } else {
                        Log.i("MatchPracticeActivity", "don't match! matchList.get(11).Key:" + MatchPracticeActivity.getCardList().get(11).key);
                        Log.i("MatchPracticeActivity", "don't match! firstModel.Key:" + MatchPracticeActivity.getCurrentCard(this.activity).key);
                        // Example: a first pick at index 10 whose key differs from entry 11 after
                        // stripPrefix lands here. Index 10 goes to animateWrong, and the round
                        // count is left unchanged.
                        Integer startColor = this.activity.getResources().getColor(R.color.card_error);
                        Integer endColor = this.activity.getResources().getColor(R.color.fontBlack);
                        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
                        animator.addUpdateListener(new CardOption12MismatchColorListener(this));
                        animator.setDuration(MatchPracticeActivity.animationDuration);
                        animator.start();
                        this.activity.animateWrong(MatchPracticeActivity.getSelectedIndex(this.activity));
                        MatchPracticeActivity.incrementElapsedSeconds(this.activity);
                        this.activity.showPlusOneSecondToast();
                    }
                }
                // Either outcome closes the pair. Nothing stays pending, and slot 11 is recorded
                // as the last one tapped.
                this.activity.cardPending = 0;
                MatchPracticeActivity.setSelectedIndex(this.activity, 11);
            }
            // Without this return, the unhighlight steps below would also run on the same tap and
            // undo the highlight just set.
            return;
        }
        // Tapping a highlighted card clears its highlight and drops any pending pick.
        MatchPracticeActivity.getCardOption12(this.activity).setCardBackgroundColor(this.activity.getResources().getColor(R.color.fontBlack));
        // With highlighted12 back at 0, the next tap on this card runs the pick branch again.
        MatchPracticeActivity.setHighlighted12(this.activity, 0);
        this.activity.cardPending = 0;
    }
}
