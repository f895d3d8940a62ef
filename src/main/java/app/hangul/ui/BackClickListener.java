/*
 * Closes the detail activity when the bound view is tapped, by calling finish on the activity
 * given at construction.
 */
package app.hangul.ui;

import android.view.View;

import com.zenrolia.learning.hangul.HangulVowelConsonantsDetailActivity;

public class BackClickListener implements View.OnClickListener {
  public final HangulVowelConsonantsDetailActivity activity;

  public BackClickListener(HangulVowelConsonantsDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
