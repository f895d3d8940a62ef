package app.hangul.ui;

import android.view.View;

import app.model.LettersModel;

public class PlayKoreanSoundClick implements View.OnClickListener {
    public final FinalConsonantsAdapter controller;
    public final LettersModel letter;

    public PlayKoreanSoundClick(FinalConsonantsAdapter controller, LettersModel letter) {
        this.controller = controller;
        this.letter = letter;
    }

    @Override
    public void onClick(View v) {
        // Plays the clip named "korean" plus the letter id. For example, id 7 gives "korean7".
        controller.soundPlayer.play(FinalConsonantsAdapter.getContext(controller), "korean" + letter.getId());
    }
}
