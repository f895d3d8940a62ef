/*
 * Plays the voice for the popup's name button, chosen by grid position. Positions 0–11 replay the
 * tapped text, and the multiples of 12 from 12 to 228 play the letter's name voice. Every other
 * position plays two sound parts built from the letter's voice fields, one after the other. The
 * later parts are posted on the fragment's handler, so the click returns at once.
 */
package app.hangul.ui;

import android.util.Log;
import android.view.View;

import app.model.LettersModel;

public class LetterNameVoiceClick implements View.OnClickListener {

    public final ContentFragmentSecond fragment;
    public final int position;
    public final String voice;
    public final LettersModel letter;

    public LetterNameVoiceClick(ContentFragmentSecond fragment, int position, String voice, LettersModel letter) {
        this.fragment = fragment;
        this.position = position;
        this.voice = voice;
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
                playSoundOnce(voice);
                break;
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
                Log.i("ContentFragmentSecond", "letterModel.getLetterNameVoice():" + letter.getLetterNameVoice());
                playSoundOnce(letter.getLetterNameVoice());
                break;
            default:
                String letterFVoice = letter.getLetterFVoice();
                String letterSVoice = letter.getLetterSVoice();
                Log.i("ContentFragmentSecond", "letterModel.getLetterFVoice():" + letterFVoice + ",letterModel.getLetterSVoice()" + letterSVoice);
                // Each part gets a "korean" prefix and is lower-cased, so an F voice of "GA"
                // becomes "koreanga". A null in either field throws here.
                String firstPart = "korean" + letterFVoice.toLowerCase();
                String secondPart = "korean" + letterSVoice.toLowerCase();
                playSoundOnce(firstPart);
                // The second part starts 1200 ms after this click and FinalVoiceRunnable 2400 ms
                // after it, both measured from the click.
                ContentFragmentSecond.getHandler(fragment).postDelayed(new SecondVoiceRunnable(this, secondPart), 1200);
                ContentFragmentSecond.getHandler(fragment).postDelayed(new FinalVoiceRunnable(this), 2400);
                break;
        }

    }

    /**
     * Every path passes the name to the fragment's shared player, using the fragment's context at
     * click time.
     */
    private void playSoundOnce(String voiceName) {
        fragment.soundPlayer.play(fragment.getContext(), voiceName);
    }

}
