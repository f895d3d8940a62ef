/*
 * Moves the activity's round tracking forward when card option 6's match fade ends. It reaches the
 * activity through the owning CardOption6ClickListener and calls callLoadNextGroup once the round
 * number passes half the card list.
 */
package app.listeners.player;

import android.animation.Animator;
import android.util.Log;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Counts a matched pair when its tint animation ends. Cancel, repeat and start are ignored.
 */
public class CardOption6EndListener implements Animator.AnimatorListener {
    /**
     * Only the owner's activity field is used.
     */
    public final CardOption6ClickListener owner;

    public CardOption6EndListener(CardOption6ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Example: with 12 cards, matching finishes when the count goes from 6 to 7. Integer
        // division makes 13 cards behave the same.
        MatchPracticeActivity.setRoundNumber(owner.activity, MatchPracticeActivity.getRoundNumber(owner.activity) + 1);
        // all pairs matched once the count passes half the card list
        if (MatchPracticeActivity.getRoundNumber(owner.activity) > MatchPracticeActivity.getCardList().size() / 2) {
            // This runs on the end callback, after the fade has finished painting the card.
            MatchPracticeActivity.callLoadNextGroup(owner.activity);
        }
        // The logs come after the check and show the count that was compared.
        Log.i("MatchPracticeActivity", "haveMatched:" + MatchPracticeActivity.getRoundNumber(owner.activity));
        Log.i("MatchPracticeActivity", "matchList.size():" + MatchPracticeActivity.getCardList().size());
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {

    }
}
