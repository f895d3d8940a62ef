/*
 * Toggles card 3's selection and, when it closes a pair, compares keys with the stored first card.
 * The pair state lives on the activity: cardPending, currentCard and the last selected index. A
 * match fades the card from correct_color, disables both cards and attaches CardOption3EndListener
 * to count the round. A mismatch fades from card_error, runs animateWrong on the first card and
 * adds a second.
 */
package app.listeners.player;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import com.zenrolia.learning.R;
import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Click handler for card 3 (list index 2), in the form of the other cards' handlers: the first
 * click of a pair records the card, the second compares it with the recorded one. highlighted3
 * marks card 3 as highlighted.
 */
public class CardOption3ClickListener implements View.OnClickListener {
    /**
     * Source of all shared pair state; this listener keeps none of its own.
     */
    public final MatchPracticeActivity activity;

    public CardOption3ClickListener(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MatchPracticeActivity.getHighlighted3(activity) == 0) {
            MatchPracticeActivity.getCardOption3(activity).setCardBackgroundColor(activity.getResources().getColor(R.color.card_clickable));
            MatchPracticeActivity.setHighlighted3(activity, 1);
            // Clicking card 3 right after it was last selected drops any pending pair, so card 3
            // is never compared with itself.
            if (MatchPracticeActivity.getSelectedIndex(activity) == 2) {
                activity.cardPending = 0;
            }
            if (activity.cardPending == 0) {
                activity.cardPending = 1;
                // get(2) needs at least three cards in the list.
                MatchPracticeActivity.setCurrentCard(activity, MatchPracticeActivity.getCardList().get(2));
                MatchPracticeActivity.setSelectedIndex(activity, 2);
            } else {
                if (MatchPracticeActivity.getCurrentCard(activity) != null) {
                    // Both keys pass through stripPrefix before equals, so only the stripped forms
                    // must be equal.
                    if (activity.stripPrefix(MatchPracticeActivity.getCardList().get(2).key).equals(activity.stripPrefix(MatchPracticeActivity.getCurrentCard(activity).key))) {
                        Integer colorFrom = activity.getResources().getColor(R.color.correct_color);
                        Integer colorTo = activity.getResources().getColor(R.color.fontBlack);
                        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                        colorAnimation.addUpdateListener(new CardOption3CorrectColorListener(activity));
                        colorAnimation.setDuration(MatchPracticeActivity.animationDuration);
                        colorAnimation.start();
                        // The selected index still names the first card here. For example, if
                        // index 4 was clicked first, animateCorrect and disableOption act on index
                        // 4, and the index becomes 2 only after this branch.
                        activity.animateCorrect(MatchPracticeActivity.getSelectedIndex(activity));
                        // Added after start(), yet it still receives onAnimationEnd on a later
                        // frame.
                        colorAnimation.addListener(new CardOption3EndListener(this));
                        MatchPracticeActivity.getTextOption3(activity).setTextColor(activity.getResources().getColor(R.color.purple_200));
                        MatchPracticeActivity.getCardOption3(activity).setEnabled(false);
                        activity.disableOption(MatchPracticeActivity.getSelectedIndex(activity));
                    } else {
                        Integer colorFrom = activity.getResources().getColor(R.color.card_error);
                        Integer colorTo = activity.getResources().getColor(R.color.fontBlack);
                        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                        colorAnimation.addUpdateListener(new CardOption3WrongColorListener(activity));
                        colorAnimation.setDuration(MatchPracticeActivity.animationDuration);
                        colorAnimation.start();
                        // highlighted3 stays 1 after a mismatch, so the next click on card 3 takes
                        // the reset branch.
                        activity.animateWrong(MatchPracticeActivity.getSelectedIndex(activity));
                        MatchPracticeActivity.incrementElapsedSeconds(activity);
                        activity.showPlusOneSecondToast();
                    }
                }
                // Matched or not, the second click closes the pair.
                activity.cardPending = 0;
                MatchPracticeActivity.setSelectedIndex(activity, 2);
            }
        } else {
            // Unpicking leaves currentCard and the selected index as they were.
            MatchPracticeActivity.getCardOption3(activity).setCardBackgroundColor(activity.getResources().getColor(R.color.fontBlack));
            MatchPracticeActivity.setHighlighted3(activity, 0);
            activity.cardPending = 0;
        }
    }
}
