/*
 * A dialog button handler that records writing progress and then finishes the practice activity.
 */
package app.listeners.player;

import android.content.DialogInterface;

import com.zenrolia.learning.player.WritingPracticeActivity;

/**
 * "Save and quit": stores how many phrases are done (those saved before plus this session's) for
 * this phrase type and category, then closes the practice.
 */
public class WritingSaveDialogListener implements DialogInterface.OnClickListener {
    public final WritingPracticeActivity activity;

    public WritingSaveDialogListener(WritingPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Progress is keyed by phrasesType and the static practiceType. Example: savedProgress 10
        // and currentIndex 4 store 14. It is written before finish.
        WritingPracticeActivity.getSp(this.activity).setWritingProcess(this.activity.phrasesType,
                WritingPracticeActivity.practiceType, this.activity.savedProgress + this.activity.currentIndex);
        this.activity.finish();
    }
}
