/*
 * Adds nothing to the app's vertical DividerItemDecoration, only giving the catalogue's divider
 * its own type.
 */
package app.adapter;

import android.content.Context;

import app.lesson.adapter.DividerItemDecoration;

/**
 * The line between the lessons of the catalogue.
 */
public class LessonItemDecoration extends DividerItemDecoration {

    public LessonItemDecoration(Context context) {
        super(context);
    }
}
