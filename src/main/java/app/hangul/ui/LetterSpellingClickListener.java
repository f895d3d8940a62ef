/*
 * Plays the spelling audio for one letter of a fragment, choosing what to play by the letter's
 * index. Indices 0 to 10 play the sound name given at construction. Multiples of 11 from 11 to 209
 * play the letter's name voice. Every other index plays two sounds built from the letter's first
 * and second voice fields, with later steps scheduled on the fragment's handler.
 */
package app.hangul.ui;

import android.util.Log;
import android.view.View;

import app.model.LettersModel;

public class LetterSpellingClickListener implements View.OnClickListener {
    public final ContentFragment fragment;
    public final int index;
    public final String soundName;
    public final LettersModel letterItem;

    public LetterSpellingClickListener(ContentFragment fragment, int index, String soundName, LettersModel letterItem) {
        this.fragment = fragment;
        this.index = index;
        this.soundName = soundName;
        this.letterItem = letterItem;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                fragment.soundPlayer.play(fragment.getContext(), soundName);
                break;
            case 1:
                fragment.soundPlayer.play(fragment.getContext(), soundName);
                break;
            // Each multiple of 11 up to 209 plays the letter's name recording instead of the
            // passed sound name.
            case 11:
            case 22:
            case 33:
            case 44:
            case 55:
            case 66:
            case 77:
            case 88:
            case 99:
            case 110:
            case 121:
            case 132:
            case 143:
            case 154:
            case 165:
            case 176:
            case 187:
            case 198:
            case 209:
                // The log reads letterNames at index - 1, so letterNames must hold at least index
                // entries here and in the default branch.
                Log.i("ContentFragment", "letter:" + fragment.letterNames.get(index - 1) + " tvShowLetterSpellingClick");
                fragment.soundPlayer.play(fragment.getContext(), letterItem.getLetterNameVoice());
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10: {
                fragment.soundPlayer.play(fragment.getContext(), soundName);
                break;
            }
            default: {
                Log.i("ContentFragment", "letter:" + fragment.letterNames.get(index - 1) + "tvShowLetterSpellingClick");
                // Sound names are the prefix korean plus the model's voice value, e.g. a first
                // voice of ga gives koreanga.
                String sound1 = "korean" + letterItem.getLetterFVoice();
                String sound2 = "korean" + letterItem.getLetterSVoice();
                fragment.soundPlayer.play(fragment.getContext(), sound1);  // 播放文本的对应音频
                // Both delays count from this click, not from each other: the second sound starts
                // at 1300 ms and FinalSoundTask runs at 2500 ms.
                ContentFragment.getHandler(fragment).postDelayed(new PlayAudioTask(this, sound2), 1300);
                ContentFragment.getHandler(fragment).postDelayed(new FinalSoundTask(this), 2500);
                break;
            }
        }
    }
}
