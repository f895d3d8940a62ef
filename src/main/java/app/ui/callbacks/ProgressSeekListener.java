/*
 * Seek bar listener that acts only when the user lifts their finger. The bar's progress is then
 * passed to the static audio binder's seekTo, so dragging does not seek on every change.
 */
package app.ui.callbacks;

import android.widget.SeekBar;

import com.zenrolia.learning.activity.LessonDetailActivity;

public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final LessonDetailActivity activity;
    public ProgressSeekListener(LessonDetailActivity activity) {
                super();
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Progress uses the same units as the duration that ProgressUpdateHandler sets as the
        // bar's max.
        LessonDetailActivity.audioBinder.seekTo(seekBar.getProgress());
    }
}
