package app.hangul.ui;

import android.view.View;

import com.zenrolia.learning.hangul.HangulVowelConsonantsDetailActivity;

import app.model.LettersModel;

public class ItemLinkClickListener implements View.OnClickListener {
  public final HangulVowelConsonantsDetailActivity activity;
  public final LettersModel item;

  public ItemLinkClickListener(HangulVowelConsonantsDetailActivity activity, LettersModel item) {
    this.activity = activity;
    this.item = item;
  }

  @Override public void onClick(View v) {
    // A letter without a name recording does nothing on tap, so play is never given null.
    if (item.getLetterNameVoice() != null) {
      activity.soundPlayer.play(activity, item.getLetterNameVoice());
    }
  }
}
