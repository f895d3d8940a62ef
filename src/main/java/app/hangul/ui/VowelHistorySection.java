/*
 * Supplies a collapsible section of basic-vowel rows, each with a title and a description, to a
 * sectioned RecyclerView adapter. The constructor resolves every key of the vowel title array into
 * two localized strings, stored at the same index in titles and descriptions. The section starts
 * collapsed and shows three rows until setExpanded(true) is called. The header and the rows report
 * taps to the VowelSectionListener.
 */
package app.hangul.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.R;

import app.listeners.player.IconViewHolder;
import app.support.TextUtils2;
import app.support.SecurePreferences;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

public class VowelHistorySection extends Section {

    public Context context;
    public String title;
    /**
     * Starts collapsed, so the first bind shows three rows and the "show" label.
     */
    public boolean expanded = false;
    public VowelSectionListener listener;
    public SecurePreferences settings;
    public String[] titles;
    public String[] descriptions;

    public VowelHistorySection(String title, VowelSectionListener listener, Context context) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.phrase_vowels_title_desc_item)
                .headerResourceId(R.layout.section_header)
                .build());
        this.context = context;
        this.title = title;
        this.listener = listener;
        settings = SecurePreferences.getInstance(context);
        loadTitles();
    }

    public void loadTitles() {
        String[] vowelsTitles = context.getResources().getStringArray(R.array.hangul_basic_vowels_title_array);
        titles = new String[vowelsTitles.length];
        descriptions = new String[vowelsTitles.length];
        for (int i = 0; i < vowelsTitles.length; i++) {
            // Each key gives two lookups: the key itself for the title and the key plus "_desc"
            // for the description. For example, key "a" reads "a" and "a_desc".
            String titleKey = vowelsTitles[i];
            Log.e("HangulHistorySection", titleKey);
            titles[i] = TextUtils2.getLocalizedString(vowelsTitles[i], context);
            descriptions[i] = TextUtils2.getLocalizedString(vowelsTitles[i] + "_desc", context);
        }
    }


    @Override
    public int getContentItemsTotal() {
        // When collapsed, the section reports three rows, so the key array needs at least three
        // entries.
        return expanded ? titles.length : 3;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        // onBindHeaderViewHolder casts to IconViewHolder, so this type and that cast have to
        // change together.
        return new IconViewHolder(view);
    }


    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // Item holder type. onBindItemViewHolder casts to TitleDescViewHolder, so the two must
        // match.
        return new TitleDescViewHolder(view);
    }


    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        TitleDescViewHolder titleDescViewHolder = (TitleDescViewHolder) holder;
        // The reported position is getAdapterPosition() minus one, read at tap time, not the position this row was
        // bound with.
        titleDescViewHolder.itemView.setOnClickListener(view -> listener.onItemClick(title, titleDescViewHolder.getAdapterPosition() -1));
        // The texts come from the section-relative position the library passes in, while the click
        // reports the adapter position.
        titleDescViewHolder.titleView.setText(titles[position]);
        titleDescViewHolder.descView.setText(descriptions[position]);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        IconViewHolder iconViewHolder = (IconViewHolder) holder;
        iconViewHolder.subtitleView.setText(title);
        // The icon and label follow expanded: "less" with the hide text when open, and "more" with
        // the show text when collapsed.
        iconViewHolder.iconView.setImageResource(expanded ? R.drawable.less : R.drawable.more);
        if (expanded) {
            iconViewHolder.titleView.setText(R.string.lbl_hangul_consonants_tap_hide);
        } else {
            iconViewHolder.titleView.setText(R.string.lbl_hangul_consonants_tap_show);
        }
        // Passing this section lets the listener toggle it through setExpanded.
        iconViewHolder.itemView.setOnClickListener(v -> listener.onHeaderClick(title, this));
    }


    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    interface VowelSectionListener {
        void onItemClick(String title, int position);
        void onHeaderClick(String title, VowelHistorySection section);

    }
}
