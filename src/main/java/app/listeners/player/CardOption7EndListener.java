/*
 * Counts a pair when card option 7's match fade ends. It reaches the activity through the owning
 * SeventhCardClickListener, adds one to the round number, and calls callLoadNextGroup once that
 * number passes half the card list. The start, repeat and cancel callbacks do nothing.
 */
package app.listeners.player;

import android.animation.Animator;
import android.util.Log;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Counts a matched pair once card 7's match animation finishes, and ends the round after the last
 * pair.
 */
public class CardOption7EndListener implements Animator.AnimatorListener {
    /**
     * Only the owner's activity field is read.
     */
    public final SeventhCardClickListener owner;

    public CardOption7EndListener(SeventhCardClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        MatchPracticeActivity.setRoundNumber(this.owner.activity, MatchPracticeActivity.getRoundNumber(this.owner.activity) + 1);
        // There are two cards per pair, so with 8 cards callLoadNextGroup runs once roundNumber exceeds
        // 4. The increment comes first so this pair counts.
        if (MatchPracticeActivity.getRoundNumber(this.owner.activity) > MatchPracticeActivity.getCardList().size() / 2) {
            MatchPracticeActivity.callLoadNextGroup(this.owner.activity);
        }
        // Logged after the check, so the count shown is the one that was compared.
        Log.i("MatchPracticeActivity", "haveMatched" + ":" + MatchPracticeActivity.getRoundNumber(this.owner.activity));
        Log.i("MatchPracticeActivity", "matchList.size():" + MatchPracticeActivity.getCardList().size());
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }

    public void onAnimationCancel(Animator animator) {
    }
}
