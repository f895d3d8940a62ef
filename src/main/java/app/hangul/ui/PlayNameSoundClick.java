package app.hangul.ui;

import android.view.View;

import app.model.LettersModel;

public class PlayNameSoundClick implements View.OnClickListener {
    public final FinalConsonantsAdapter controller;
    public final LettersModel letter;

    public PlayNameSoundClick(FinalConsonantsAdapter controller, LettersModel letter) {
        this.controller = controller;
        this.letter = letter;
    }

    @Override
    public void onClick(View v) {
        // The name-voice value is played as given, without the "korean" prefix that the id-based
        // clicks add.
        controller.soundPlayer.play(FinalConsonantsAdapter.getContext(controller), letter.getLetterNameVoice());
    }
}
