/*
 * Click listener that plays the letter's own name-voice entry through the adapter's shared player,
 * passing the name through unchanged with the adapter's context.
 */
package app.hangul.ui;

import android.view.View;

import app.model.LettersModel;

public class PlayNameSoundClick implements View.OnClickListener {
    public final FinalConsonantsAdapter adapter;
    public final LettersModel letter;

    public PlayNameSoundClick(FinalConsonantsAdapter adapter, LettersModel letter) {
        this.adapter = adapter;
        this.letter = letter;
    }

    @Override
    public void onClick(View v) {
        adapter.soundPlayer.play(FinalConsonantsAdapter.getContext(adapter), letter.getLetterNameVoice());
    }
}
