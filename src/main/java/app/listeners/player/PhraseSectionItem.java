/*
 * Provides an expandable section of the phrase category list for the sectioned RecyclerView
 * adapter. The header shows title and an expand arrow, and each item shows a localized label with
 * a numbered icon that is greyed past visibleLimit for non-members. Clicks go out through
 * SectionListener: header clicks pass the section itself, and item clicks pass an adjusted
 * position. Expanding or collapsing is left to the listener, which calls setExpanded and then
 * refreshes the list. Labels are loaded once, in the constructor.
 */
package app.listeners.player;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.R;

import app.support.TextUtils2;
import app.support.ResourceUtil;
import app.support.SecurePreferences;
import com.squareup.picasso.Picasso;
import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

/**
 * One expandable section of phrase categories. Collapsed it reports 6 rows; expanded it reports
 * one row per label.
 */
public class PhraseSectionItem extends Section {

    /**
     * Shown in the header and passed back to the listener as the section name with every click.
     */
    public final String title;
    public Context context;
    /**
     * Starts collapsed and changes only through setExpanded.
     */
    public boolean expanded = false;
    public final PhraseSectionItem.SectionListener listener;
    /**
     * Only limits coloured icons for non-members. The collapsed row count in getContentItemsTotal() is a separate
     * literal 6.
     */
    public int visibleLimit = 6;

    /**
     * Filled by loadLabels from the constructor, so it is non-null before the adapter asks for a
     * count.
     */
    public String[] labels;
    /**
     * Read on every item bind, so a change in membership shows once the rows are rebound.
     */
    public SecurePreferences session;

    public PhraseSectionItem(String title, PhraseSectionItem.SectionListener listener, Context context) {
        super(SectionParameters.builder().itemResourceId(R.layout.section_video_sub_header).headerResourceId(R.layout.section_video_sub_item).build());
        this.context = context;
        this.title = title;
        this.listener = listener;
        session = SecurePreferences.getInstance(context);
        loadLabels();
    }

    @Override
    public int getContentItemsTotal() {
        // Example: with 20 labels, the section reports 6 rows collapsed and 20 expanded.
        return expanded ? labels.length : 6;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new IconViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new PhraseViewHolder(view);
    }

    /**
     * labels keeps the order and length of R.array.video_items, so a row position indexes both its
     * label and its icon name.
     */
    public void loadLabels() {
        String[] labelsDefault = context.getResources().getStringArray(R.array.video_items);

        labels = new String[labelsDefault.length];
        for (int i = 0; i < labelsDefault.length; i++) {
            Log.e("VideoItemSection", labelsDefault[i]);
            // Each raw entry is logged, then its localized form is stored; the labels stay fixed
            // until loadLabels runs again.
            labels[i] = TextUtils2.getLocalizedString(labelsDefault[i], context);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhraseViewHolder holder = (PhraseViewHolder) viewHolder;

        holder.itemView.setOnClickListener(view -> {
            // Reports one less than holder.getAdapterPosition() as the item position.
            listener.onItemClick(title, holder.getAdapterPosition() - 1);
        });
        // members see every icon in colour, others only the first visibleLimit ones
        if (session.isMember()) {
            Picasso.with(holder.iconView.getContext())
                    .load(ResourceUtil.getResourceId("drawable", "icon_" + position, holder.iconView.getContext()))
                    .into(holder.iconView);
        } else {
            // Example: for a non-member, position 7 loads "icon_7_gray" and position 3 loads
            // "icon_3".
            if (position < visibleLimit) {
                Picasso.with(holder.iconView.getContext())
                        .load(ResourceUtil.getResourceId("drawable", "icon_" + position, holder.iconView.getContext()))
                        .into(holder.iconView);
            } else {
                Picasso.with(holder.iconView.getContext())
                        .load(ResourceUtil.getResourceId("drawable", "icon_" + position + "_gray", holder.iconView.getContext()))
                        .into(holder.iconView);
            }
        }
        holder.titleView.setText(labels[position]);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        IconViewHolder headerHolder = (IconViewHolder) holder;
        headerHolder.subtitleView.setText(title);
        // The arrow reflects expanded only at bind time. setExpanded alone does not rebind, so the
        // list has to be refreshed for the arrow to change.
        headerHolder.iconView.setImageResource(expanded ? R.drawable.ic_expand_less : R.drawable.ic_expand_more);
        // Passing this lets the listener call setExpanded and isExpanded on the section that was
        // clicked.
        headerHolder.itemView.setOnClickListener(view -> listener.onSectionClick(title, this));
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** The rows past the six shown collapsed, which expanding adds and collapsing removes. */
    public int getHiddenRowCount() {
        // Example: 20 labels give 14 hidden rows.
        return labels.length - 6;
    }

    /**
     * Package-private, so only code in app.listeners.player can implement or name it.
     */
    interface SectionListener {
        void onItemClick(String section, int position);

        void onSectionClick(String section, PhraseSectionItem item);
    }
}
