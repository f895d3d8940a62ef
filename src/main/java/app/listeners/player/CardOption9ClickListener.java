/*
 * Handles taps on card option 9, which shows list index 8, in the two-tap pairing that all card
 * listeners share through the activity. A first tap stores the card and its index. A second tap
 * compares stripped keys with the stored card and starts a colour fade, painted by
 * CardOption9CorrectColorListener or CardOption9WrongColorListener. On a match it also adds
 * CardOption9EndListener, which counts the pair. Because all pair state lives on the activity, a
 * pair can start on any card and end here, or the other way round.
 */
package app.listeners.player;

import static com.zenrolia.learning.player.MatchPracticeActivity.animationDuration;
import static com.zenrolia.learning.player.MatchPracticeActivity.getCardList;
import static com.zenrolia.learning.player.MatchPracticeActivity.getCardOption9;
import static com.zenrolia.learning.player.MatchPracticeActivity.getCurrentCard;
import static com.zenrolia.learning.player.MatchPracticeActivity.getHighlighted9;
import static com.zenrolia.learning.player.MatchPracticeActivity.getSelectedIndex;
import static com.zenrolia.learning.player.MatchPracticeActivity.getTextOption9;
import static com.zenrolia.learning.player.MatchPracticeActivity.incrementElapsedSeconds;
import static com.zenrolia.learning.player.MatchPracticeActivity.setCurrentCard;
import static com.zenrolia.learning.player.MatchPracticeActivity.setHighlighted9;
import static com.zenrolia.learning.player.MatchPracticeActivity.setSelectedIndex;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

import com.zenrolia.learning.R;
import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Handles clicks on the card at list index 8, shown as card option 9. This card's own state is in
 * highlighted9; the pair state is in cardPending and the selected index.
 */
public class CardOption9ClickListener implements View.OnClickListener {

    /**
     * The colour listeners get this activity directly, while CardOption9EndListener gets this
     * listener instead.
     */
    public final MatchPracticeActivity activity;

    public CardOption9ClickListener(MatchPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // highlighted9 is 0 while this card is not picked. Clicking a picked card takes the else
        // branch and unpicks it.
        if (getHighlighted9(activity) == 0) {

            // card_clickable shows the pick. The unpick branch and both fades return the card to
            // fontBlack.
            getCardOption9(activity).setCardBackgroundColor(activity.getResources().getColor(R.color.card_clickable));
            setHighlighted9(activity, 1);

            // Clicking the index that was selected last starts a new pair, so a card is never
            // paired with itself.
            if (getSelectedIndex(activity) == 8) {activity.cardPending = 0;}

            // cardPending is 1 only between a first pick and the next pick on any card, so 0 here
            // means this tap opens a new pair.
            if (activity.cardPending == 0) {

                // first card of a pair
                activity.cardPending = 1;

                // get(8) needs the card list to hold at least 9 items.
                setCurrentCard(activity, getCardList().get(8));
                // Storing 8 lets the next tap, on any card, pass this slot to animateCorrect,
                // animateWrong or disableOption.
                setSelectedIndex(activity, 8);

            } else {

                // With no stored first card nothing is compared, but the pair state below is still
                // reset.
                if (getCurrentCard(activity) != null) {

                    // second card: compare its key with the first card's
                    if (activity.stripPrefix(getCardList().get(8).key).equals(activity.stripPrefix(getCurrentCard(activity).key)))
                    {

                        Log.i("MatchPracticeActivity", "match! matchList.get(7).Key:" + getCardList().get(8).key);
                        Log.i("MatchPracticeActivity", "match! firstModel.Key:" + getCurrentCard(activity).key);

                        // The match fade runs from correct_color to fontBlack over
                        // animationDuration. ArgbEvaluator interpolates each ARGB channel, so the
                        // frame halfway through is the per-channel midpoint of the two colours.
                        Integer colorFrom = activity.getResources().getColor(R.color.correct_color);
                        Integer colorTo = activity.getResources().getColor(R.color.fontBlack);
                        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                        colorAnimation.addUpdateListener(new CardOption9CorrectColorListener(activity));
                        colorAnimation.setDuration(animationDuration);
                        colorAnimation.start();

                        // The selected index still names the first card here, so it must not be
                        // updated before this call and before disableOption.
                        activity.animateCorrect(getSelectedIndex(activity));

                        // purple_200 text marks this card as solved, and the card itself is
                        // disabled just below.
                        getTextOption9(activity).setTextColor(activity.getResources().getColor(R.color.purple_200));

                        //disable the clicks
                        getCardOption9(activity).setEnabled(false);

                        // disableOption gets the first card's index, so both cards of the pair
                        // stop taking taps.
                        activity.disableOption(getSelectedIndex(activity));

                        // This is added after start() but still gets onAnimationEnd, which comes
                        // on a later frame. Only this branch advances the round count.
                        colorAnimation.addListener(new CardOption9EndListener(this));

                    } else {

                        Log.i("MatchPracticeActivity", "don't match! matchList.get(6).Key:" + getCardList().get(8).key);
                        Log.i("MatchPracticeActivity", "don't match! firstModel.Key:" + getCurrentCard(activity).key);

                        // A wrong pair fades from card_error to fontBlack and leaves both cards
                        // enabled. highlighted9 stays at 1, so the next tap here goes to the
                        // unpick branch.
                        Integer colorFrom = activity.getResources().getColor(R.color.card_error);
                        Integer colorTo = activity.getResources().getColor(R.color.fontBlack);
                        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                        colorAnimation.addUpdateListener(new CardOption9WrongColorListener(activity));
                        colorAnimation.setDuration(animationDuration);
                        colorAnimation.start();

                        // animateWrong also gets the first card's index, because
                        // setSelectedIndex(8) runs only after this branch.
                        activity.animateWrong(getSelectedIndex(activity));

                        // The penalty is one elapsed second per wrong pair, and the toast that
                        // follows reports it.
                        incrementElapsedSeconds(activity);

                        activity.showPlusOneSecondToast();

                    }

                }

                // Every second click ends the pair, matched or not, and this card becomes the last
                // selected index.
                activity.cardPending = 0;
                setSelectedIndex(activity, 8);

            }

        } else {

            // Unpicking does not clear the stored current card or the selected index.
            getCardOption9(activity).setCardBackgroundColor(activity.getResources().getColor(R.color.fontBlack));

            // Back at 0, the next tap can pick this card again.
            setHighlighted9(activity, 0);

            // Any pending first pick is dropped, including one made on another card.
            activity.cardPending = 0;

        }

    }

}
