/*
 * Click listener that builds the sound name from "korean" and the letter's id, for example
 * "korean12" for id 12, and plays it with the adapter's context.
 */
package app.hangul.ui;

import android.view.View;

import app.model.LettersModel;

public class PlayKoreanSoundClick implements View.OnClickListener {
    public final FinalConsonantsAdapter adapter;
    public final LettersModel letter;

    public PlayKoreanSoundClick(FinalConsonantsAdapter adapter, LettersModel letter) {
        this.adapter = adapter;
        this.letter = letter;
    }

    @Override
    public void onClick(View v) {
        adapter.soundPlayer.play(FinalConsonantsAdapter.getContext(adapter), "korean" + letter.getId());
    }
}
