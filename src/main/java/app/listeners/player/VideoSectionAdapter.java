package app.listeners.player;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import f.a.a.a.b_2;
import f.a.a.a.f_2;

import app.support.ResourceUtil2;
import app.support.SecurePreferences;

import java.util.List;

/**
 * A section of video items under one header. showAll chooses between listing every loaded title
 * and a fixed six.
 */
public class VideoSectionAdapter extends b_2 {
    public Context context;
    public boolean showAll = true;
    public String[] titles;
    public final String unitName;
    public final List<KeyValueEntry> items;
    public final VideoSectionListener listener;
    public SecurePreferences user;

    public VideoSectionAdapter(String unitName, List<KeyValueEntry> items, VideoSectionListener listener, Context context) {
        super(f_2.a().b(2131493029).a(2131493028).a());
        this.context = context;
        this.unitName = unitName;
        this.items = items;
        this.listener = listener;
        // Preferences are read once here, and membership is checked again on every bind.
        user = SecurePreferences.getInstance(context);
        loadTitles();
    }

    @Override // f.a.a.a.b_2
    public int a() {
        if (this.showAll) {
            return this.titles.length;
        }
        // The collapsed count is fixed at 6. Binding indexes titles by position, so at least six
        // titles must exist.
        return 6;
    }

    @Override // f.a.a.a.b_2
    public RecyclerView.w d(View view) {
        return new IconViewHolder(view);
    }

    @Override // f.a.a.a.b_2
    public RecyclerView.w e(View view) {
        return new VideoViewHolder(view);
    }

    /**
     * Each array entry is a resource name that is resolved to its text. The result keeps the
     * array's length and order.
     */
    public void loadTitles() {
        String[] titles = this.context.getResources().getStringArray(2130903040);
        this.titles = new String[titles.length];
        for (int i = 0; i < titles.length; i++) {
            Log.e("VideoItemSection", titles[i]);
            this.titles[i] = ResourceUtil2.getStringByName(this.context, titles[i]);
        }
    }

    public boolean isShowAll() {
        return this.showAll;
    }

    @Override // f.a.a.a.b_2
    public void a(RecyclerView.w holder, int position) {
        VideoViewHolder itemHolder = (VideoViewHolder) holder;
        // position is captured at bind time, and the click reports that index together with the
        // unit name.
        itemHolder.itemView.setOnClickListener(view -> {
            VideoSectionAdapter.this.listener.onVideoClick(unitName, position);
        });
        // Non-members only see the first thumbnail in colour
        if (user.isMember()) {
            // Thumbnails are looked up by name: position 3 uses "video_3", or "video_3_gray" for
            // non-members.
            d.f.a.C.a(itemHolder.thumbnailView.getContext()).a(ResourceUtil2.getDrawableByName(itemHolder.thumbnailView.getContext(), "video_" + position)).a(itemHolder.thumbnailView);
        } else {
            if (position < 1) {
                d.f.a.C.a(itemHolder.thumbnailView.getContext()).a(ResourceUtil2.getDrawableByName(itemHolder.thumbnailView.getContext(), "video_" + position)).a(itemHolder.thumbnailView);
            } else {
                d.f.a.C.a(itemHolder.thumbnailView.getContext()).a(ResourceUtil2.getDrawableByName(itemHolder.thumbnailView.getContext(), "video_" + position + "_gray")).a(itemHolder.thumbnailView);
            }
        }
        itemHolder.titleView.setText(this.titles[position]);
    }

    @Override // f.a.a.a.b_2
    public void d(RecyclerView.w holder) {
        IconViewHolder itemHolder = (IconViewHolder) holder;
        itemHolder.subtitleView.setText(this.unitName);
        // The header icon follows showAll, so it must be rebound after showAll changes.
        itemHolder.iconView.setImageResource(this.showAll ? 2131230940 : 2131230939);
        itemHolder.itemView.setOnClickListener(view -> {
            VideoSectionAdapter.this.listener.onSectionClick(unitName, VideoSectionAdapter.this);
        });
    }

    /**
     * Only sets the field; nothing here refreshes the list, so the count shown does not change by
     * itself.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    interface VideoSectionListener {
        void onSectionClick(String s, VideoSectionAdapter videoSectionAdapter);

        void onVideoClick(String str, int i);
    }
}
