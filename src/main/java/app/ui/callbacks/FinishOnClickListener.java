/*
 * Click listener that finishes the lesson detail activity it was given; the static audio binder is
 * not touched here.
 */
package app.ui.callbacks;

import android.view.View;

import com.zenrolia.learning.activity.LessonDetailActivity;

public class FinishOnClickListener implements View.OnClickListener {
    public final LessonDetailActivity activity;
    public FinishOnClickListener(LessonDetailActivity activity) {
                super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
