/*
 * Click handler tied to one letter on HangulVowelConsonantsDetailActivity. It plays the letter's
 * name recording through the activity's soundPlayer, reading getLetterNameVoice once for the null
 * check and again for the call.
 */
package app.hangul.ui;

import android.view.View;

import com.zenrolia.learning.hangul.HangulVowelConsonantsDetailActivity;

import app.model.LettersModel;

public class LetterNameClickListener implements View.OnClickListener {
  public final HangulVowelConsonantsDetailActivity activity;
  public final LettersModel letter;

  public LetterNameClickListener(HangulVowelConsonantsDetailActivity activity, LettersModel letter) {
    this.activity = activity;
    this.letter = letter;
  }

  @Override public void onClick(View v) {
    // A letter without a name recording does nothing on tap, so play is never given null.
    if (letter.getLetterNameVoice() != null) {
      activity.soundPlayer.play(activity, letter.getLetterNameVoice());
    }
  }
}
