/*
 * Makes the header span the full grid width and every other cell take one column, by asking the
 * activity's adapter whether a position is the header.
 */
package app.hangul.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenrolia.learning.hangul.HangulConsonantsActivity;

public class ConsonantSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

  public final GridLayoutManager layoutManager;
  public final HangulConsonantsActivity activity;

  public ConsonantSpanSizeLookup(HangulConsonantsActivity activity, GridLayoutManager layoutManager) {
    this.activity = activity;
    this.layoutManager = layoutManager;
  }

  @Override public int getSpanSize(int position) {
    // activity.adapter is read on every call, so it must be set before the grid lays out.
    return activity.adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
  }

}
