package app.ui.callbacks;

import android.view.View;

import com.zenrolia.learning.activity.LessonDetailActivity;

/**
 * The player's pause button: pauses the lesson audio where it is.
 */
public class PauseClickListener implements View.OnClickListener {
    public final LessonDetailActivity activity;

    public PauseClickListener(LessonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LessonDetailActivity.audioBinder.pause();
    }
}
