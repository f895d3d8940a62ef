/*
 * Plays the sound named by its fixed text through the fragment's sound player, using the
 * fragment's current context.
 */
package app.hangul.ui;

import android.view.View;

public class SpeakClickListener implements View.OnClickListener {
    public final ContentFragment fragment;
    public final String text;

    public SpeakClickListener(ContentFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        fragment.soundPlayer.play(fragment.getContext(), text);
    }
}
