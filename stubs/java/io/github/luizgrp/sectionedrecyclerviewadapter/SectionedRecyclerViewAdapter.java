/*
 * Stand-in for the sectioned RecyclerView library (io.github.luizgrp.sectionedrecyclerviewadapter),
 * which no registry serves: one RecyclerView adapter over several sections. Section k's header
 * has view type 2k and its items 2k + 1.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final List<Section> sections = new ArrayList<>();

    /**
     * Returns nothing here, unlike the library's addSection, which returns the tag it gives the
     * section.
     */
    public void addSection(Section section) {
        sections.add(section);
    }

    public SectionAdapter getAdapterForSection(Section section) {
        return new SectionAdapter(this, section);
    }

    /** Adapter position of the section's header. */
    int headerPosition(Section section) {
        int position = 0;
        for (Section s : sections) {
            if (s == section) return position;
            position += 1 + s.getContentItemsTotal();
        }
        throw new IllegalArgumentException("section not in this adapter");
    }

    /**
     * Counts every section, while the library leaves out sections set invisible, which this stub's
     * Section cannot be.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        for (Section s : sections) count += 1 + s.getContentItemsTotal();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        for (int k = 0; k < sections.size(); k++) {
            int rows = 1 + sections.get(k).getContentItemsTotal();
            if (position < rows) return 2 * k + (position == 0 ? 0 : 1);
            position -= rows;
        }
        throw new IndexOutOfBoundsException("no row " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = sections.get(viewType / 2);
        boolean header = viewType % 2 == 0;
        View view = LayoutInflater.from(parent.getContext()).inflate(
                header ? section.parameters.headerResourceId : section.parameters.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (Section s : sections) {
            int rows = 1 + s.getContentItemsTotal();
            if (position < rows) {
                if (position == 0) s.onBindHeaderViewHolder(holder);
                else s.onBindItemViewHolder(holder, position - 1);
                return;
            }
            position -= rows;
        }
    }
}
