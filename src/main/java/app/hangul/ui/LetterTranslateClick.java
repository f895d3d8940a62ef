/*
 * Plays a sound for the popup's translate button, chosen by grid position. Positions 0–12 and
 * every multiple of 12 up to 228 replay the tapped letter text, and every other position plays the
 * letter's original example voice.
 */
package app.hangul.ui;

import android.util.Log;
import android.view.View;

import app.model.LettersModel;

public class LetterTranslateClick implements View.OnClickListener {

    public final ContentFragmentSecond fragment;
    public final int position;
    public final String text;
    public final LettersModel letter;

    public LetterTranslateClick(ContentFragmentSecond fragment, int position, String text, LettersModel letter) {
        this.fragment = fragment;
        this.position = position;
        this.text = text;
        this.letter = letter;
    }

    @Override
    public void onClick(View v) {
        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 24:
            case 36:
            case 48:
            case 60:
            case 72:
            case 84:
            case 96:
            case 108:
            case 120:
            case 132:
            case 144:
            case 156:
            case 168:
            case 180:
            case 192:
            case 204:
            case 216:
            case 228:
                // letterNames is indexed by position, so a position beyond the loaded name array
                // throws here before any sound plays.
                Log.i("ContentFragmentSecond", "letter:" + fragment.letterNames.get(position) + "tvShowLetterTranslateClick");
                playSoundOnce(text);
                break;
            default:
                Log.i("ContentFragmentSecond", "letter:" + letter.getLetterExamplesOriginalVoice());
                // The example voice name goes to the player as stored, with no prefix added.
                playSoundOnce(letter.getLetterExamplesOriginalVoice());
                break;
        }
    }

    /**
     * Uses the fragment's context as it stands when the button is clicked.
     */
    private void playSoundOnce(String voiceName) {
        fragment.soundPlayer.play(fragment.getContext(), voiceName);
    }
}
