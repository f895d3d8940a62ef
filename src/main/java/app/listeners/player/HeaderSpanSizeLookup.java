/*
 * Grid span rule: positions whose adapter view type is 0 take three spans, and every other
 * position takes one.
 */
package app.listeners.player;

import androidx.recyclerview.widget.GridLayoutManager;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final PhrasesFragment owner;

    public HeaderSpanSizeLookup(PhrasesFragment owner) {
        this.owner = owner;
    }

    @Override
    public int getSpanSize(int position) {
        return PhrasesFragment.getAdapter(this.owner).getItemViewType(position) == 0 ? 3 : 1;
    }
}
