/*
 * Adds no behaviour of its own: a tap on card option 8 runs MatchCard7ClickListener's handling
 * with the activity passed to the constructor.
 */
package app.listeners.player;

import com.zenrolia.learning.player.MatchPracticeActivity;

/**
 * Card 8's listener, as MatchPracticeActivity names it; its colour updaters know it as
 * MatchCard7ClickListener, which holds the handling.
 */
public class CardOption8ClickListener extends MatchCard7ClickListener {
    public CardOption8ClickListener(MatchPracticeActivity owner) {
        super(owner);
    }
}
