/*
 * Click listener that holds a lesson detail activity but does nothing on click, so a view using it
 * takes taps with no effect.
 */
package app.ui.callbacks;

import android.view.View;

import com.zenrolia.learning.activity.LessonDetailActivity;

public class NoOpClickListener implements View.OnClickListener {
    public final LessonDetailActivity activity;
    public NoOpClickListener(LessonDetailActivity activity) {
                super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
