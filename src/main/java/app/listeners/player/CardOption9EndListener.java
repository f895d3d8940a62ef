/*
 * Listens for the end of card 9's match color animation, adds one to the activity's shared round
 * counter and loads the next group once that counter passes half the card list.
 */
package app.listeners.player;

import android.animation.Animator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Counts a matched pair once card 9's match animation ends, and deals the next group after the
 * group's last pair.
 */
public class CardOption9EndListener implements Animator.AnimatorListener {
    public final CardOption9ClickListener owner;

    public CardOption9EndListener(CardOption9ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        MatchPracticeActivity.setRoundNumber(this.owner.activity, MatchPracticeActivity.getRoundNumber(this.owner.activity) + 1);
        // Integer division sets the limit: with 8 cards it is 4, so the next group loads on the
        // increment that takes the count from 4 to 5, and 9 cards still give 4.
        if (MatchPracticeActivity.getRoundNumber(this.owner.activity) > MatchPracticeActivity.getCardList().size() / 2) {
            MatchPracticeActivity.callLoadNextGroup(this.owner.activity);
        }
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }

    public void onAnimationCancel(Animator animator) {
    }
}
