package app.ui.callbacks;

import android.view.View;

import com.zenrolia.learning.activity.LessonDetailActivity;

/**
 * The player's play button: plays the lesson audio on from where it was paused.
 */
public class ResumeClickListener implements View.OnClickListener {
    public final LessonDetailActivity activity;

    public ResumeClickListener(LessonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LessonDetailActivity.audioBinder.resume();
    }
}
