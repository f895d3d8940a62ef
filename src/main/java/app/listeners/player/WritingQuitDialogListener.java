/*
 * A dialog button handler that calls finish on the practice activity and nothing else, whatever
 * button index arrives.
 */
package app.listeners.player;

import android.content.DialogInterface;

import com.zenrolia.learning.player.WritingPracticeActivity;

/**
 * "Only quit": closes the practice without saving this session's progress.
 */
public class WritingQuitDialogListener implements DialogInterface.OnClickListener {
    public final WritingPracticeActivity activity;

    public WritingQuitDialogListener(WritingPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
