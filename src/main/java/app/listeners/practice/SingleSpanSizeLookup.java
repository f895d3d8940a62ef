package app.listeners.practice;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Returns 1 for every position; the fragment installs it on a three-column grid.
 */
public class SingleSpanSizeLookup extends GridLayoutManager.c_2 {
    public final PracticeFragment fragment;
    public SingleSpanSizeLookup(PracticeFragment fragment){
        super();
        this.fragment=fragment;
    }
    @Override
    public int a(int position) {
        return 1;
    }
}
