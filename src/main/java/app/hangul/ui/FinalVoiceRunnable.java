/*
 * Reaches chart 2's player and handler through the owner's fragment; the empty message 0 it sends
 * follows the clip, as the second step's message does.
 */
package app.hangul.ui;

/**
 * Last step of LetterNameVoiceClick's sequence: plays the tapped cell's own clip.
 */
public class FinalVoiceRunnable implements Runnable {
    public final LetterNameVoiceClick owner;

    public FinalVoiceRunnable(LetterNameVoiceClick owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.soundPlayer.play(owner.fragment.getContext(), owner.voice);
        ContentFragmentSecond.getHandler(owner.fragment).sendEmptyMessage(0);
    }
}
