/*
 * Counts a finished match on card option 12. When the colour animation ends, the activity's round
 * number goes up by one, and once it passes half the card list size the activity is told to load
 * the next group. The other callbacks do nothing.
 */
package app.listeners.player;

import android.animation.Animator;
import android.util.Log;

import com.zenrolia.learning.player.MatchPracticeActivity;

public class CardOption12EndListener implements Animator.AnimatorListener {
    /**
     * Only owner.activity is read, to reach the shared round counter.
     */
    public final CardOption12ClickListener owner;

    public CardOption12EndListener(CardOption12ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Each finished match animation adds one to the round count.
        MatchPracticeActivity.setRoundNumber(this.owner.activity, MatchPracticeActivity.getRoundNumber(this.owner.activity) + 1);
        // Integer division: 12 cards give a threshold of 6, so results show once the count reaches
        // 7. An odd size such as 11 gives 5.
        if (MatchPracticeActivity.getRoundNumber(this.owner.activity) > (MatchPracticeActivity.getCardList().size() / 2)) {
            MatchPracticeActivity.callLoadNextGroup(this.owner.activity);
        }
        Log.i("MatchPracticeActivity", "haveMatched:" + MatchPracticeActivity.getRoundNumber(this.owner.activity));
        Log.i("MatchPracticeActivity", "matchList.size():" + MatchPracticeActivity.getCardList().size());
    }

    /**
     * Cancelling a running Android animator also calls onAnimationEnd, so a cancelled match
     * animation is still counted.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
