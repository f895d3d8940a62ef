/*
 * Plays the current letter's sound through the activity's soundPlayer when tapped.
 */
package app.hangul.ui;

import android.view.View;

import com.zenrolia.learning.hangul.HangulVowelConsonantsDetailActivity;

public class PlayClickListener implements View.OnClickListener {
  public final HangulVowelConsonantsDetailActivity activity;

  public PlayClickListener(HangulVowelConsonantsDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    // letters past 219 map to the "two" sound files
    if (activity.letterIndex > 219) {
      // For example, letterIndex 225 plays "korean6two", while index 219 or below plays "korean"
      // followed by the index, such as "korean12".
      activity.soundPlayer.play(activity, "korean" + (activity.letterIndex - 219) + "two");
    } else {
      activity.soundPlayer.play(activity, "korean" + activity.letterIndex);
    }
  }
}
