/*
 * A Runnable built by a LetterSpellingClickListener; it reaches chart 1's ClipPlayer and handler
 * through that listener's fragment, and reads the clip name from its soundName.
 */
package app.hangul.ui;

public class FinalSoundTask implements Runnable {
    public final LetterSpellingClickListener owner;

    public FinalSoundTask(LetterSpellingClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
            // Replays the listener's own sound after the two-part sequence, then sends message 0.
            owner.fragment.soundPlayer.play(owner.fragment.getContext(), owner.soundName);
            ContentFragment.getHandler(owner.fragment).sendEmptyMessage(0);
    }
}
