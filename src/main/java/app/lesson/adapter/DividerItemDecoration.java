/*
 * Pins the androidx divider's orientation to VERTICAL so callers pass only a context.
 */
package app.lesson.adapter;

import android.content.Context;

/**
 * A line between the rows of a vertical list.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
