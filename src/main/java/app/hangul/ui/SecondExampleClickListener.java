/*
 * Bound at construction to one letter of HangulVowelConsonantsDetailActivity; a tap plays
 * getLetterExamplesOriginalVoice2 through the activity's soundPlayer, independent of what the
 * first and third example listeners play.
 */
package app.hangul.ui;

import android.view.View;

import com.zenrolia.learning.hangul.HangulVowelConsonantsDetailActivity;

import app.model.LettersModel;

public class SecondExampleClickListener implements View.OnClickListener {

    public final HangulVowelConsonantsDetailActivity activity;
    public final LettersModel letter;

    public SecondExampleClickListener(HangulVowelConsonantsDetailActivity activity, LettersModel letter) {
        this.activity = activity;
        this.letter = letter;
    }

    @Override
    public void onClick(View v) {
        // Plays the second example voice of the letter this listener was built with.
        activity.soundPlayer.play(activity, letter.getLetterExamplesOriginalVoice2());
    }
}
