/*
 * Plays one named sound through the owning listener's fragment, then sends an empty message with
 * what 0 to that fragment's handler.
 */
package app.hangul.ui;

public class PlayAudioTask implements Runnable {
    public final LetterSpellingClickListener owner;
    public final String text;

    public PlayAudioTask(LetterSpellingClickListener owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
            owner.fragment.soundPlayer.play(owner.fragment.getContext(), text);
            ContentFragment.getHandler(owner.fragment).sendEmptyMessage(0);
    }
}
