/*
 * Supplies one collapsible section of consonant tiles to a sectioned RecyclerView adapter. The
 * constructor copies the consonant title array into titles, which getContentItemsTotal and
 * onBindItemViewHolder both index. The expanded flag decides whether every title or only the first
 * six is shown. The header and each tile pass their taps to the ConsonantSectionListener.
 * setExpanded only stores the flag, and nothing in this class redraws the list. The member flag in
 * SecurePreferences picks the colored or gray image for each tile.
 */
package app.hangul.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.R;

import app.listeners.player.IconViewHolder;
import app.support.ResourceUtil;
import app.support.SecurePreferences;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

public class ConsonantHistorySection extends Section {
    public Context context;
    public String title;
    public boolean expanded = true;
    public ConsonantSectionListener listener;
    public String[] titles;
    /**
     * Read on every item bind, so a change in membership shows up the next time a tile is bound.
     */
    public SecurePreferences settings;

    public ConsonantHistorySection(String title, ConsonantSectionListener listener, Context context) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_hangul_vowels)
                .headerResourceId(R.layout.section_header)
                .build());

        this.context = context;
        this.title = title;
        this.listener = listener;
        settings = SecurePreferences.getInstance(context);
        loadTitles();

    }

    public void loadTitles() {
        String[] consonantsTitles = context.getResources().getStringArray(R.array.hangul_consonants_titles);
        // titles is a one-to-one copy of the resource array, and its length is the item count when
        // the section is expanded.
        titles = new String[consonantsTitles.length];
        for (int i = 0; i < consonantsTitles.length; i++) {
            titles[i] = consonantsTitles[i];

        }
    }



    @Override
    public int getContentItemsTotal() {
        // When collapsed, the section reports six items, and binding indexes titles directly, so
        // the array needs at least six entries. For example, with 20 titles the section shows 20
        // items when expanded and 6 when collapsed.
        return expanded ? titles.length : 6;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        // Header holder type. onBindHeaderViewHolder casts to IconViewHolder, so the two must change
        // together.
        return new IconViewHolder(view);
    }


    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // Item holder type. onBindItemViewHolder casts to ImageViewHolder2, so the two must match.
        return new ImageViewHolder2(view);
    }


    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder2 imageHolder = (ImageViewHolder2) holder;
        Log.i("HangulHistorySection", "hangulVowelsTitles[position]:" + titles[position]);
        // drop the "consonant" prefix to get the letter id
        String letterId = titles[position].substring(9);
        Log.i("HangulHistorySection", "hangulVowelsTitles[position]:" + letterId);
        // The placeholder entry gets no click listener, so its suffix "none555" is never parsed as
        // a number. A recycled holder's listener is cleared first.
        imageHolder.itemView.setOnClickListener(null);
        if(!titles[position].equals("consonantnone555")) {
            // Integer.valueOf needs a numeric suffix. For example, the title "consonant7" reports
            // letter id 7 together with its position.
            imageHolder.itemView.setOnClickListener(view -> listener.onItemClick(title, Integer.valueOf(letterId), position));
        }
        // The image name is built from the bound position, not the letter id. For example,
        // position 3 loads consonant3 for members and consonant3_gray for everyone else.
        if (settings.isMember()) {
            imageHolder.imageView.setImageResource(ResourceUtil.getResourceId("drawable",
                    ("consonant" + position), context));
        } else {
            imageHolder.imageView.setImageResource(ResourceUtil.getResourceId("drawable",
                    ("consonant" + position + "_gray"), context));

        }

    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        IconViewHolder iconViewHolder = (IconViewHolder) holder;
        iconViewHolder.subtitleView.setText(title);
        // The icon and hint text follow expanded: "less" with the hide label when open, and "more"
        // with the show label when collapsed.
        iconViewHolder.iconView.setImageResource(expanded ? R.drawable.less : R.drawable.more);
        if (expanded) {
            iconViewHolder.titleView.setText(R.string.lbl_hangul_consonants_tap_hide);
        } else {
            iconViewHolder.titleView.setText(R.string.lbl_hangul_consonants_tap_show);
        }
        // The header tap hands this section object to the listener, which can then toggle it
        // through setExpanded.
        iconViewHolder.itemView.setOnClickListener(v -> listener.onHeaderClick(title, this));
    }


    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    interface ConsonantSectionListener {
        void onHeaderClick(String title, ConsonantHistorySection section);
        void onItemClick(String title, int letterId, int position);
    }
}
