/*
 * Advances the writing practice by one phrase on each tap and redraws it through showPhraseOf.
 */
package app.listeners.player;

import android.view.View;

import com.zenrolia.learning.player.WritingPracticeActivity;

/**
 * Skips the current phrase and shows the next one; skipping the last one ends the practice.
 */
public class WritingNextClickListener implements View.OnClickListener {
    public final WritingPracticeActivity activity;

    public WritingNextClickListener(WritingPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The increment happens only while currentIndex is below the phrase count, so the index
        // can reach at most getPhrases().size(). Example: with 10 phrases, an index of 9 becomes
        // 10.
        if (this.activity.currentIndex < WritingPracticeActivity.getPhrases().size()) {
            this.activity.currentIndex++;
            WritingPracticeActivity.showPhraseOf(this.activity);
        }
    }
}
