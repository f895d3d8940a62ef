/*
 * Speaker-button listener for the popup that replays the sound named by the tapped letter text,
 * captured when the listener was built, through the fragment's shared ClipPlayer.
 */
package app.hangul.ui;

import android.view.View;

public class PlaySoundClick implements View.OnClickListener {
    public final ContentFragmentSecond fragment;
    public final String text;

    public PlaySoundClick(ContentFragmentSecond fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        playSoundOnce(text);
    }

    private void playSoundOnce(String voiceName) {
        fragment.soundPlayer.play(fragment.getContext(), voiceName);
    }
}
