/*
 * One section of a sectioned RecyclerView: a header showing unitName and an expand icon, then one
 * row per localized video category title. The showAll flag sets the row count, either every title
 * or only six, and also sets the header icon. Header taps go to the VideoSectionListener with
 * unitName, and row taps add their position. The listener therefore decides what expanding a
 * section or opening a video does.
 */
package app.listeners.player;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zenrolia.learning.R;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import app.support.TextUtils2;
import app.support.ResourceUtil;
import app.support.SecurePreferences;

import java.util.List;

public class VideoSectionAdapter extends Section {
    public Context context;
    public boolean showAll = true;
    /**
     * Filled by loadTitles in the same order as the string array, so a row's position is also its
     * title index and its thumbnail number.
     */
    public String[] titles;
    public final String unitName;
    public final List<KeyValueEntry> items;
    public final VideoSectionListener listener;
    /**
     * Fetched once in the constructor; each bind asks it for membership to choose the thumbnail.
     */
    public SecurePreferences user;

    public VideoSectionAdapter(String unitName, List<KeyValueEntry> items, VideoSectionListener listener, Context context) {
        super(SectionParameters.builder().itemResourceId(R.layout.section_video_item).headerResourceId(R.layout.section_video_header).build());
        this.context = context;
        this.unitName = unitName;
        this.items = items;
        this.listener = listener;
        user = SecurePreferences.getInstance(context);
        loadTitles();
    }

    @Override
    public int getContentItemsTotal() {
        if (this.showAll) {
            return this.titles.length;
        }
        // When collapsed, the count is fixed at six, whatever the number of titles.
        return 6;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new IconViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new VideoViewHolder(view);
    }

    public void loadTitles() {
        String[] titles = this.context.getResources().getStringArray(R.array.video_category_titles);
        this.titles = new String[titles.length];
        for (int i = 0; i < titles.length; i++) {
            Log.e("VideoItemSection", titles[i]);
            // Each raw entry is logged at error level first and then passed through
            // TextUtils2.getLocalizedString.
            this.titles[i] = TextUtils2.getLocalizedString(titles[i], this.context);
        }
    }

    public boolean isShowAll() {
        return this.showAll;
    }

    /** The rows past the six shown collapsed, which expanding adds and collapsing removes. */
    public int getHiddenRowCount() {
        return this.titles.length - 6;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder itemHolder = (VideoViewHolder) holder;
        itemHolder.itemView.setOnClickListener(view -> {
            // The position is captured at bind time, so a tap reports the position this holder was
            // last bound to.
            VideoSectionAdapter.this.listener.onVideoClick(unitName, position);
        });
        // Non-members only see the first thumbnail in colour
        if (user.isMember()) {
            // The drawable name is built from the position and resolved to an id by ResourceUtil.
            // For example, position 3 gives "video_3" here and "video_3_gray" in the non-member
            // branch.
            Picasso.with(itemHolder.thumbnailView.getContext()).load(ResourceUtil.getResourceId("drawable", "video_" + position, itemHolder.thumbnailView.getContext())).into(itemHolder.thumbnailView);
        } else {
            if (position < 1) {
                Picasso.with(itemHolder.thumbnailView.getContext()).load(ResourceUtil.getResourceId("drawable", "video_" + position, itemHolder.thumbnailView.getContext())).into(itemHolder.thumbnailView);
            } else {
                Picasso.with(itemHolder.thumbnailView.getContext()).load(ResourceUtil.getResourceId("drawable", "video_" + position + "_gray", itemHolder.thumbnailView.getContext())).into(itemHolder.thumbnailView);
            }
        }
        itemHolder.titleView.setText(this.titles[position]);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        IconViewHolder itemHolder = (IconViewHolder) holder;
        itemHolder.subtitleView.setText(this.unitName);
        // When showAll is true the header shows ic_expand_more; when false it shows
        // ic_expand_less.
        itemHolder.iconView.setImageResource(this.showAll ? R.drawable.ic_expand_more : R.drawable.ic_expand_less);
        itemHolder.itemView.setOnClickListener(view -> {
            VideoSectionAdapter.this.listener.onSectionClick(unitName, VideoSectionAdapter.this);
        });
    }

    public void setShowAll(boolean showAll) {
        // Only the flag changes here. The rows and the header icon follow it the next time the
        // section is counted and bound.
        this.showAll = showAll;
    }

    interface VideoSectionListener {
        void onSectionClick(String title, VideoSectionAdapter section);

        void onVideoClick(String title, int position);
    }
}
