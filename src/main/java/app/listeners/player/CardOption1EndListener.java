/*
 * Animator listener for card option 1's match colour animation. When it ends, the listener raises
 * the activity's round number by one and asks the activity to load the next group once that number
 * exceeds half the card list size.
 */
package app.listeners.player;

import android.animation.Animator;
import android.util.Log;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Card 1's counterpart of CardOption7EndListener bumps the pair count when its match animation ends.
 */
public class CardOption1EndListener implements Animator.AnimatorListener {
    /**
     * Only the owner's activity is used, to read and write the shared round counter.
     */
    public final FirstCardClickListener owner;

    public CardOption1EndListener(FirstCardClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        MatchPracticeActivity.setRoundNumber(this.owner.activity, MatchPracticeActivity.getRoundNumber(this.owner.activity) + 1);
        // Half the cardList size is the pair count, so 10 cards end the round when roundNumber
        // reaches 6.
        if (MatchPracticeActivity.getRoundNumber(this.owner.activity) > MatchPracticeActivity.getCardList().size() / 2) {
            MatchPracticeActivity.callLoadNextGroup(this.owner.activity);
        }
        Log.i("MatchPracticeActivity", "haveMatched" + ":" + MatchPracticeActivity.getRoundNumber(this.owner.activity));
        Log.i("MatchPracticeActivity", "matchList.size():" + MatchPracticeActivity.getCardList().size());
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }

    /**
     * Cancelling a running Android animator is followed by onAnimationEnd, so a cancel still
     * counts a round.
     */
    public void onAnimationCancel(Animator animator) {
    }
}
