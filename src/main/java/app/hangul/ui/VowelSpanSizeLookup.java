/*
 * Tells the grid how many columns each position spans by asking the activity's adapter whether the
 * position is a header. It reads activity.adapter on each call, so that adapter must be assigned
 * before the grid lays out.
 */
package app.hangul.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenrolia.learning.hangul.HangulVowelsActivity;

// 头部占满整行，其余每项占一格
public class VowelSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HangulVowelsActivity activity;
    public final GridLayoutManager manager;

    public VowelSpanSizeLookup(HangulVowelsActivity activity, GridLayoutManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.adapter.isHeader(position) ? manager.getSpanCount() : 1;
    }
}
