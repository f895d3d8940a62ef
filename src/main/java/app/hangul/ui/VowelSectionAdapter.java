/*
 * Builds one collapsible section of the vowels grid for a sectioned RecyclerView adapter. It loads
 * vowel titles from a string array, binds each item to a color or gray drawable depending on
 * membership, and forwards item and header clicks to a listener. The expanded flag decides the
 * item count and the header's icon and hint. setExpanded only stores that flag, so the views
 * change on a later rebind.
 */
package app.hangul.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.player.IconViewHolder;
import app.support.ResourceUtil;
import app.support.SecurePreferences;

import com.zenrolia.learning.R;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

public class VowelSectionAdapter extends Section {


    /**
     * Header clicks pass this section itself, so the handler can toggle it. Item clicks pass the
     * section title, the numeric id parsed from the title and the position.
     */
    interface VowelClickListener {
        void onHeaderClick(String headerTitle, VowelSectionAdapter section);
        void onItemClick(String title, int letterId, int position);
    }

    public String sectionTitle;
    public String[] titles;
    /**
     * Starts expanded, so all titles show until setExpanded(false) is called.
     */
    public boolean expanded = true;

    public VowelSectionAdapter.VowelClickListener listener;
    public Context context;

    /**
     * Read on each item bind, so a membership change shows once the items are bound again.
     */
    public SecurePreferences settings;

    public VowelSectionAdapter(String title, VowelSectionAdapter.VowelClickListener listener, Context context) {
        super(SectionParameters.builder()   // 这里其实就是个建造者模式
                .itemResourceId(R.layout.section_hangul_vowel_item)
                .headerResourceId(R.layout.section_hangul_vowel)
                .build()
        );
        this.context = context;
        this.sectionTitle = title;
        this.listener = listener;
        this.settings = SecurePreferences.getInstance(context);

        // Titles must be loaded here because getContentItemsTotal reads titles.length.
        loadTitles();
    }

    // 收起时只显示前 6 项
    @Override
    public int getContentItemsTotal() {
        // The collapsed count is a fixed 6, so the title array needs at least 6 entries or binding
        // would index past its end.
        return expanded ? titles.length : 6;
    }



    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        // The header uses IconViewHolder, which onBindHeaderViewHolder below casts back.
        return new IconViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // Items use ImageViewHolder, which onBindItemViewHolder casts back. The item layout must
        // contain the image view id it looks up.
        return new ImageViewHolder(view);
    }


    /**
     * Copies the resource array element by element into a new array, replacing any earlier titles.
     */
    public void loadTitles() {
        // 从资源加载元音标题
        Resources resources = context.getResources();
        String[] array = resources.getStringArray(R.array.hangul_vowels_titles);
        this.titles = new String[array.length];
        for (int i = 0; i < array.length; i++) {
            this.titles[i] = array[i];
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder vowelElementHolder = (ImageViewHolder) holder;

        Log.i("HangulHistorySection", "hangulVowelsTitles[position]:" + titles[position]);
        // The id is the title after its first five characters, e.g. vowel12 gives 12. It is parsed
        // to an int only on click, so the rest of the unclickable vowelnone555 is never parsed.
        final String letterId = titles[position].substring(5);
        Log.i("HangulHistorySection", "hangulVowelsTitles[position]:" + letterId);
        // Titles equal to "vowelnone555" get no click listener (a recycled holder's is cleared).
        vowelElementHolder.itemView.setOnClickListener(null);
        if (!titles[position].equals("vowelnone555")) {
            vowelElementHolder.itemView.setOnClickListener(view -> {
                listener.onItemClick(sectionTitle, Integer.valueOf(letterId), position);
            });
        }

        // 会员显示彩色图片，否则显示灰色图片
        if (settings.isMember()) {
            // The drawable name follows the adapter position, not the title, e.g. position 3 gives
            // vowel3 for members and vowel3_gray otherwise.
            vowelElementHolder.imageView.setImageResource(ResourceUtil.getResourceId(
                    "drawable",
                    "vowel" + position,
                    context));
        } else {
            vowelElementHolder.imageView.setImageResource(ResourceUtil.getResourceId(
                    "drawable",
                    "vowel" + position + "_gray",
                    context));
        }


    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // When expanded, the header shows the collapse icon and the closed hint. When collapsed,
        // it shows the expand icon and the open hint.
        IconViewHolder iconHolder = (IconViewHolder) holder;
        iconHolder.subtitleView.setText(sectionTitle);
        iconHolder.iconView.setImageResource(
                expanded ? R.drawable.ic_expand_less_black_24dp : R.drawable.ic_expand_more_black_24dp);

        if (expanded) {
            iconHolder.titleView.setText(R.string.section_hangul_vowels_closed_hint);
        } else {
            iconHolder.titleView.setText(R.string.section_hangul_vowels_open_hint);
        }

        // The click listener is set again on every bind and passes this section to the header
        // handler.
        iconHolder.itemView.setOnClickListener(view -> {
            listener.onHeaderClick(sectionTitle, VowelSectionAdapter.this);
        });
    }

    /**
     * Only stores the flag. Nothing is refreshed here, so the item count and header change only
     * when the adapter rebinds.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }


}
