/*
 * One listener class serves both player buttons. It tells them apart by identity against
 * LessonDetailActivity's static pauseButton, and pauses or resumes through the static audioBinder.
 */
package app.ui.callbacks;

import android.view.View;

import com.zenrolia.learning.activity.LessonDetailActivity;

/**
 * The player's pause and play buttons: pause holds the lesson audio where it is, play goes on from there.
 */
public class PlayPauseClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if (view == LessonDetailActivity.pauseButton) {
            LessonDetailActivity.audioBinder.pause();
        } else {
            LessonDetailActivity.audioBinder.resume();
        }
    }
}
