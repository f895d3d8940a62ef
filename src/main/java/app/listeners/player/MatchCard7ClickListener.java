/*
 * Uses the pick state it shares with the other card listeners on the activity: cardPending marks a
 * waiting pick, and currentCard with selectedIndex identify it. When the two cards match, both are
 * disabled and the pair is counted when the animation ends; when they don't match, a time penalty
 * applies and both cards stay enabled.
 */
package app.listeners.player;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import com.zenrolia.learning.R;
import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Click handler for card 8 (list index 7), in the form of the other cards' handlers: the first
 * click of a pair records the card, the second compares it with the recorded one. highlighted8
 * marks card 8 as highlighted.
 */
public class MatchCard7ClickListener implements View.OnClickListener {
    public final MatchPracticeActivity owner;

    public MatchCard7ClickListener(MatchPracticeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MatchPracticeActivity activity = this.owner;
        if (MatchPracticeActivity.getHighlighted8(activity) == 0) {
            MatchPracticeActivity.getCardOption8(activity).setCardBackgroundColor(activity.getResources().getColor(R.color.card_clickable));
            MatchPracticeActivity.setHighlighted8(activity, 1);
            // When card 8 is the card already recorded in selectedIndex, any waiting pick is
            // dropped, so this tap starts a new pick rather than pairing card 8 with itself.
            if (MatchPracticeActivity.getSelectedIndex(activity) == 7) {
                activity.cardPending = 0;
            }
            if (activity.cardPending == 0) {
                activity.cardPending = 1;
                MatchPracticeActivity.setCurrentCard(activity, MatchPracticeActivity.getCardList().get(7));
                MatchPracticeActivity.setSelectedIndex(activity, 7);
            } else {
                if (MatchPracticeActivity.getCurrentCard(activity) != null) {
                    // The comparison uses stripPrefix on both keys, so cards pair up by the part
                    // of the key after the prefix, not by object identity.
                    if (activity.stripPrefix(MatchPracticeActivity.getCardList().get(7).key).equals(activity.stripPrefix(MatchPracticeActivity.getCurrentCard(activity).key))) {
                        // Boxed Integer colors give Integer animated values from ArgbEvaluator, as
                        // the update listener's cast requires; either outcome fades back to
                        // fontBlack over animationDuration.
                        Integer colorFrom = activity.getResources().getColor(R.color.correct_color);
                        Integer colorTo = activity.getResources().getColor(R.color.fontBlack);
                        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                        colorAnimation.addUpdateListener(new CardOption8ColorListener(this));
                        colorAnimation.setDuration(MatchPracticeActivity.animationDuration);
                        colorAnimation.start();
                        // selectedIndex still names the first pick at this point, so
                        // animateCorrect and disableOption affect that card, and card 8 is handled
                        // by the lines below.
                        activity.animateCorrect(MatchPracticeActivity.getSelectedIndex(activity));
                        // Only a correct pair gets the end listener, so a wrong pair never moves
                        // the round counter.
                        colorAnimation.addListener(new MatchCard7EndListener(this));
                        MatchPracticeActivity.getTextOption8(activity).setTextColor(activity.getResources().getColor(R.color.purple_200));
                        MatchPracticeActivity.getCardOption8(activity).setEnabled(false);
                        activity.disableOption(MatchPracticeActivity.getSelectedIndex(activity));
                    } else {
                        Integer colorFrom = activity.getResources().getColor(R.color.card_error);
                        Integer colorTo = activity.getResources().getColor(R.color.fontBlack);
                        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                        colorAnimation.addUpdateListener(new CardOption8ColorListener(this));
                        colorAnimation.setDuration(MatchPracticeActivity.animationDuration);
                        colorAnimation.start();
                        activity.animateWrong(MatchPracticeActivity.getSelectedIndex(activity));
                        // Each wrong pair adds one second to the elapsed time, and the toast shows
                        // the penalty.
                        MatchPracticeActivity.incrementElapsedSeconds(activity);
                        activity.showPlusOneSecondToast();
                    }
                }
                activity.cardPending = 0;
                MatchPracticeActivity.setSelectedIndex(activity, 7);
            }
        } else {
            // Deselecting drops the waiting pick, while currentCard and selectedIndex keep their
            // old values.
            MatchPracticeActivity.getCardOption8(activity).setCardBackgroundColor(activity.getResources().getColor(R.color.fontBlack));
            MatchPracticeActivity.setHighlighted8(activity, 0);
            activity.cardPending = 0;
        }
    }
}
