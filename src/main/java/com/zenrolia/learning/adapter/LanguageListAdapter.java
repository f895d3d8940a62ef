/*
 * Shows language names in a RecyclerView, marking the selected row with a check drawable. It also
 * shows a start line on the first row only and an end line on the last row only. setLanguages
 * stores the names and the selected index, then rebinds every row. onBindViewHolder passes each
 * row's name, position, the selected index and the item count to the holder's bind. Each created
 * row's text view gets a LanguageClickListener holding this adapter. bind stores the row's
 * position as the text view's tag.
 */
package com.zenrolia.learning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrolia.learning.R;

import app.adapter.LanguageClickListener;

public class LanguageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts at 0, so the first row is marked until setLanguages runs. An index outside 0 to
     * count-1 marks no row.
     */
    public int selectedIndex = 0;

    /**
     * Null until setLanguages is called; getItemCount treats null as an empty list.
     */
    public String[] languages;

    public Context context;

    public LanguageListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 1 is built. getItemViewType returns 1 for every position, so the null
        // return below is not reached for this adapter's own rows.
        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(context).inflate(R.layout.language_item_layout, parent, false);
                LanguageViewHolder holder = new LanguageViewHolder(view);
                // The listener is attached once per created holder, not per bind. A recycled
                // holder keeps it, and bind rewrites the tag each time.
                bindClickListener(view, holder);
                return holder;
            }
        }
        return null;
    }

    public final void bindClickListener(View view, LanguageViewHolder holder) {
        holder.text.setOnClickListener(new LanguageClickListener(this));
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return languages == null ? 0 : languages.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        // The cast holds because onCreateViewHolder only ever builds LanguageViewHolder.
        viewHolder.bind(languages[position], selectedIndex, position, getItemCount());
    }

    public void setLanguages(String[] languages, int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.languages = languages;
        // A full rebind is used because a new selected index can change rows whose names did not
        // change.
        notifyDataSetChanged();
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.start_line)
        public View start_line;

        @BindView(R.id.end_line)
        public View end_line;

        @BindView(R.id.text)
        public TextView text;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both branches of each check set visibility, because a recycled row may still carry the
         * previous row's lines or check mark.
         */
        public void bind(String item, int selectedIndex, int position, int size) {
            text.setText(item);
            text.setTag(position);

            // Example with size 3: position 0 shows the start line, position 1 shows neither line,
            // position 2 shows the end line. With size 1, position 0 shows both lines.
            if (position == 0) {
                start_line.setVisibility(View.VISIBLE);
            } else {
                start_line.setVisibility(View.GONE);
            }

            if (size - 1 == position) {
                end_line.setVisibility(View.VISIBLE);
            } else {
                end_line.setVisibility(View.GONE);
            }

            if (position == selectedIndex) {
                text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.correct, 0);
            } else {
                // A resource id of 0 means no drawable, so this removes any check mark left from
                // an earlier binding.
                text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

}
