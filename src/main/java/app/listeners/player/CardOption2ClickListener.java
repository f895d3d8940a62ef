/*
 * Adds no behaviour of its own: clicks on card 2 run the click handling inherited from
 * MatchCard1ClickListener.
 */
package app.listeners.player;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Card 2's listener, as MatchPracticeActivity names it; its colour updaters know it as
 * MatchCard1ClickListener, which holds the handling.
 */
public class CardOption2ClickListener extends MatchCard1ClickListener {
    public CardOption2ClickListener(MatchPracticeActivity owner) {
        super(owner);
    }
}
