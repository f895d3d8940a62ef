/*
 * A deferred step of the writing practice. When run, it redraws through showPhraseOf using
 * whatever currentIndex the activity holds at that moment, without changing it.
 */
package app.listeners.player;

import com.zenrolia.learning.player.WritingPracticeActivity;

/**
 * Runs a while after a correct answer (currentIndex has moved on already) and shows the next
 * phrase.
 */
public class WritingNextDelayRunnable implements Runnable {
    public final WritingPracticeActivity activity;

    public WritingNextDelayRunnable(WritingPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WritingPracticeActivity.showPhraseOf(this.activity);
    }
}
