/*
 * Returns a span of 1 for every position, so in the three-column catalogue grid each item fills
 * exactly one column.
 */
package app.listeners.practice;

import androidx.recyclerview.widget.GridLayoutManager;

public class SingleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final PracticeFragment fragment;
    public SingleSpanSizeLookup(PracticeFragment fragment){
        super();
        this.fragment=fragment;
    }
    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
