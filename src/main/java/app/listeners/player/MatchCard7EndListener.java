/*
 * Runs when card 8's match color animation ends. It adds one matched pair to the activity's round
 * counter and moves to the next group when the count goes past half the card list.
 */
package app.listeners.player;

import android.animation.Animator;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Counts a matched pair once card 8's match animation ends, and deals the next group after the
 * group's last pair.
 */
public class MatchCard7EndListener implements Animator.AnimatorListener {
    public final MatchCard7ClickListener owner;

    public MatchCard7EndListener(MatchCard7ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        MatchPracticeActivity.setRoundNumber(this.owner.owner, MatchPracticeActivity.getRoundNumber(this.owner.owner) + 1);
        // Half the card list uses integer division: with 12 cards the limit is 6, so the group
        // changes when the count moves from 6 to 7.
        if (MatchPracticeActivity.getRoundNumber(this.owner.owner) > MatchPracticeActivity.getCardList().size() / 2) {
            MatchPracticeActivity.callLoadNextGroup(this.owner.owner);
        }
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }

    public void onAnimationCancel(Animator animator) {
    }
}
