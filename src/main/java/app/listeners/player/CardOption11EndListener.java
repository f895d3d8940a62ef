/*
 * Attached by CardOption11ClickListener's match branch. When the match animation ends, it adds one
 * to the activity's round number, and it calls callLoadNextGroup once the count passes half the
 * card list's size. Only the end callback does any work.
 */
package app.listeners.player;

import static com.zenrolia.learning.player.MatchPracticeActivity.callLoadNextGroup;
import static com.zenrolia.learning.player.MatchPracticeActivity.getCardList;
import static com.zenrolia.learning.player.MatchPracticeActivity.getRoundNumber;
import static com.zenrolia.learning.player.MatchPracticeActivity.setRoundNumber;

import android.animation.Animator;
import android.util.Log;

/**
 * Runs when an animation started by CardOption11ClickListener finishes, and counts one more matched
 * round.
 */
public class CardOption11EndListener implements Animator.AnimatorListener {

    /**
     * Gives access to the owning click listener's activity.
     */
    public final CardOption11ClickListener owner;

    public CardOption11EndListener(CardOption11ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The new count is stored before the test, so the comparison sees it. With an empty list
        // the limit is 0, and the first finished match loads the next group.
        setRoundNumber(owner.activity, getRoundNumber(owner.activity) + 1);
        // This is integer division: with 12 cards the limit is 6, so callLoadNextGroup runs once the
        // count reaches 7. With 11 cards the limit is 5.
        if (getRoundNumber(owner.activity) > getCardList().size() / 2) {
            callLoadNextGroup(owner.activity);
        }

        Log.i("MatchPracticeActivity", "haveMatched:" + getRoundNumber(owner.activity));
        Log.i("MatchPracticeActivity", "matchList.size():" + getCardList().size());

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
