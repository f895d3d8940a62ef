/*
 * Looks up the three views that a LanguageListAdapter row holder needs from its inflated row and
 * later releases them. Each lookup fails with a message naming the missing field. unbind clears
 * the holder's fields.
 */
package com.zenrolia.learning.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrolia.learning.R;

public class LanguageListAdapter$LanguageViewHolder_ViewBinding implements Unbinder {
    public LanguageListAdapter.LanguageViewHolder holder;

    public LanguageListAdapter$LanguageViewHolder_ViewBinding(LanguageListAdapter.LanguageViewHolder holder, View source) {
        this.holder = holder;
        holder.start_line = Utils.findRequiredView(source, R.id.start_line, "field 'start_line'");
        holder.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        holder.end_line = Utils.findRequiredView(source, R.id.end_line, "field 'end_line'");
    }

    @Override
    public void unbind() {
        LanguageListAdapter.LanguageViewHolder holder = this.holder;
        // A second unbind finds holder already null and returns without touching any view fields.
        if (holder == null) {
            return;
        }
        this.holder = null;
        holder.start_line = null;
        holder.text = null;
        holder.end_line = null;
    }
}
