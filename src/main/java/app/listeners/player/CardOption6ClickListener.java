/*
 * Runs the two-tap pairing for card option 6 against state kept on the activity. The first tap
 * stores list index 5 as the current card, and the second compares stripped keys with the stored
 * card. A match fades the card from card_color to colorAccent2, disables both cards and adds
 * CardOption6EndListener to count the pair. A mismatch fades from card_color_wrong and adds a
 * second to the elapsed time. The selected index must still hold the first pick when
 * animateCorrect, animateWrong and disableOption run, so it is set to 5 only at the end.
 */
package app.listeners.player;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

import com.zenrolia.learning.R;
import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Click handler for the card at list index 5, shown by card option 6. highlighted6 records whether
 * that card is picked.
 */
public class CardOption6ClickListener implements View.OnClickListener {
    /**
     * CardOption6MatchColorListener, CardOption6MismatchColorListener and CardOption6EndListener
     * read this through the listener.
     */
    public final MatchPracticeActivity activity;


    public CardOption6ClickListener(MatchPracticeActivity matchPracticeActivity) {
        this.activity = matchPracticeActivity;
    }

    @Override
    public void onClick(View view) {


        if (MatchPracticeActivity.getHighlighted6(activity) == 0) {
            // card_color_active shows the pick. A matched card fades to colorAccent2, the same
            // colour that unpicking restores.
            MatchPracticeActivity.getCardOption6(activity).setCardBackgroundColor(activity.getResources().getColor(R.color.card_color_active));
            MatchPracticeActivity.setHighlighted6(activity, 1);
            // When the selected index is already 5, cardPending is cleared, so this click starts a
            // new pair.
            if (MatchPracticeActivity.getSelectedIndex(activity) == 5) {
                activity.cardPending = 0;
            }
            // first card of a pair: remember it and wait for the second pick
            if (activity.cardPending == 0) {
                activity.cardPending = 1;
                // get(5) requires the card list to hold at least six cards.
                MatchPracticeActivity.setCurrentCard(activity, MatchPracticeActivity.getCardList().get(5));
                MatchPracticeActivity.setSelectedIndex(activity, 5);
                // The early return skips the reset below, which would otherwise clear cardPending
                // straight away.
                return;
            }
            // With no current card the comparison is skipped, but the pair state is still reset
            // below.
            if (MatchPracticeActivity.getCurrentCard(activity) != null) {
                // Keys are compared after stripPrefix, so cards whose keys differ only in the part
                // it removes count as a match.
                if (activity.stripPrefix(MatchPracticeActivity.getCardList().get(5).key).equals(activity.stripPrefix(MatchPracticeActivity.getCurrentCard(activity).key))) {
                    Log.i("MatchPracticeActivity", "match! matchList.get(5).Key:" + MatchPracticeActivity.getCardList().get(5).key);
                    Log.i("MatchPracticeActivity", "match! firstModel.Key:" + MatchPracticeActivity.getCurrentCard(activity).key);
                    // The match fade runs from card_color to colorAccent2 over animationDuration,
                    // and CardOption6MatchColorListener paints each Integer frame.
                    Integer originalColor = activity.getResources().getColor(R.color.card_color);
                    Integer finishColor = activity.getResources().getColor(R.color.colorAccent2);
                    ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), originalColor, finishColor);
                    colorAnimation.addUpdateListener(new CardOption6MatchColorListener(this));
                    colorAnimation.setDuration(MatchPracticeActivity.animationDuration);
                    colorAnimation.start();
                    // At this point the selected index is still the first card's, so that card
                    // gets the match animation.
                    activity.animateCorrect(MatchPracticeActivity.getSelectedIndex(activity));
                    // Only this card's label is recoloured here. The partner card is handled only
                    // through its index, passed to animateCorrect and disableOption.
                    MatchPracticeActivity.getTextOption6(activity).setTextColor(activity.getResources().getColor(R.color.text_color_right));
                    // A matched card is disabled along with the previously selected one.
                    MatchPracticeActivity.getCardOption6(activity).setEnabled(false);
                    activity.disableOption(MatchPracticeActivity.getSelectedIndex(activity));
                    // Added after start; the end callback still arrives because it comes on a
                    // later animation frame.
                    colorAnimation.addListener(new CardOption6EndListener(this));
                } else {
                    Log.i("MatchPracticeActivity", "don't match! matchList.get(4).Key:" + MatchPracticeActivity.getCardList().get(5).key);
                    Log.i("MatchPracticeActivity", "don't match! firstModel.Key:" + MatchPracticeActivity.getCurrentCard(activity).key);
                    // The mismatch fade starts from card_color_wrong instead of card_color and
                    // adds no end listener, so the round count stays the same.
                    Integer originalColor = activity.getResources().getColor(R.color.card_color_wrong);
                    Integer finishColor = activity.getResources().getColor(R.color.colorAccent2);
                    ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), originalColor, finishColor);
                    colorAnimation.addUpdateListener(new CardOption6MismatchColorListener(this));
                    colorAnimation.setDuration(MatchPracticeActivity.animationDuration);
                    colorAnimation.start();
                    // A mismatch leaves this card enabled and highlighted6 at 1, so its next click
                    // takes the reset path below.
                    activity.animateWrong(MatchPracticeActivity.getSelectedIndex(activity));
                    // Each wrong pair adds one to the elapsed seconds, and the toast shows the
                    // penalty.
                    MatchPracticeActivity.incrementElapsedSeconds(activity);
                    activity.showPlusOneSecondToast();
                }
            }
            // Matched or not, the pair is closed, and this card becomes the last selected index.
            activity.cardPending = 0;
            MatchPracticeActivity.setSelectedIndex(activity, 5);
            return;
        }
        // Clicking an already picked card unpicks it. Its colour returns to colorAccent2 and both
        // flags are cleared.
        MatchPracticeActivity.getCardOption6(activity).setCardBackgroundColor(activity.getResources().getColor(R.color.colorAccent2));
        // With highlighted6 at 0, the next tap picks the card again.
        MatchPracticeActivity.setHighlighted6(activity, 0);
        activity.cardPending = 0;
    }
}
