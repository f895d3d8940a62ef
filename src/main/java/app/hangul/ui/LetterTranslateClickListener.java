/*
 * Plays the translation audio for one letter, chosen by its index. Indices 0 to 11 and the
 * multiples of 11 up to 209 play the sound name given at construction. Any other index plays the
 * letter's original example voice, if the model has one.
 */
package app.hangul.ui;

import android.util.Log;
import android.view.View;

import app.model.LettersModel;

public class LetterTranslateClickListener implements View.OnClickListener {
    public final ContentFragment fragment;
    public final int index;
    public final String soundName;
    public final LettersModel letterItem;

    public LetterTranslateClickListener(ContentFragment fragment, int index, String soundName, LettersModel letterItem) {
        this.fragment = fragment;
        this.index = index;
        this.soundName = soundName;
        this.letterItem = letterItem;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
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
                // Unlike the spelling listener, this log reads letterNames at index itself, so the
                // list needs index + 1 entries.
                Log.i("ContentFragment", "letter:" + fragment.letterNames.get(index) + "tvShowLetterTranslateClick");
                fragment.soundPlayer.play(fragment.getContext(), soundName);
                break;
            default:
                // A null example voice is logged and then skipped, so a click on such a letter
                // plays nothing.
                Log.i("ContentFragment", "letter:" + letterItem.getLetterExamplesOriginalVoice());
                if (letterItem.getLetterExamplesOriginalVoice() != null) {
                    fragment.soundPlayer.play(fragment.getContext(), letterItem.getLetterExamplesOriginalVoice());
                }
                break;
        }
    }
}
