package app.hangul.ui;

import android.view.View;

import app.model.LettersModel;

public class PlayKoreanSoundAltClick implements View.OnClickListener {
    public final FinalConsonantsAdapter controller;
    public final LettersModel letter;

    public PlayKoreanSoundAltClick(FinalConsonantsAdapter controller, LettersModel letter) {
        this.controller = controller;
        this.letter = letter;
    }

    @Override
    public void onClick(View v) {
        // Builds the same "korean" plus id clip name as PlayKoreanSoundClick, but as a separate
        // listener type.
        controller.soundPlayer.play(FinalConsonantsAdapter.getContext(controller), "korean" + letter.getId());
    }
}
