/*
 * Click listener that plays the sound named "korean" plus the letter's id through the adapter's
 * player, so a letter with id 7 plays "korean7".
 */
package app.hangul.ui;

import android.view.View;

import app.model.LettersModel;

public class PlayKoreanSoundAltClick implements View.OnClickListener {
    public final FinalConsonantsAdapter adapter;
    public final LettersModel letter;

    public PlayKoreanSoundAltClick(FinalConsonantsAdapter adapter, LettersModel letter) {
        this.adapter = adapter;
        this.letter = letter;
    }

    @Override
    public void onClick(View v) {
        adapter.soundPlayer.play(FinalConsonantsAdapter.getContext(adapter), "korean" + letter.getId());
    }
}
