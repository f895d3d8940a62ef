/*
 * Finishes the consonants activity on tap; the listener holds only that activity reference, set at
 * construction, and keeps no other state.
 */
package app.hangul.ui;

import android.view.View;

import com.zenrolia.learning.hangul.HangulConsonantsActivity;

public class CloseClickListener implements View.OnClickListener {
  public final HangulConsonantsActivity activity;

  public CloseClickListener(HangulConsonantsActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }

}
