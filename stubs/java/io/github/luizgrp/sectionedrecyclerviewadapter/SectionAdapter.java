/*
 * Stand-in for the sectioned RecyclerView library (io.github.luizgrp.sectionedrecyclerviewadapter),
 * which no registry serves: tells the list about changes inside one section, with positions
 * counted from the section's first item.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

public class SectionAdapter {
    final SectionedRecyclerViewAdapter adapter;
    final Section section;

    SectionAdapter(SectionedRecyclerViewAdapter adapter, Section section) {
        this.adapter = adapter;
        this.section = section;
    }

    public void notifyHeaderChanged() {
        adapter.notifyItemChanged(adapter.headerPosition(section));
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(adapter.headerPosition(section) + 1 + positionStart, itemCount);
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(adapter.headerPosition(section) + 1 + positionStart, itemCount);
    }
}
