/*
 * The clip name comes in at construction, not from the owner; after playing it, the runnable
 * signals chart 2's handler with empty message 0, as the final step does.
 */
package app.hangul.ui;

/**
 * Second step of LetterNameVoiceClick's sequence: plays the vowel's clip.
 */
public class SecondVoiceRunnable implements Runnable {
    public final LetterNameVoiceClick owner;
    public final String text;

    public SecondVoiceRunnable(LetterNameVoiceClick owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        owner.fragment.soundPlayer.play(owner.fragment.getContext(), text);
        ContentFragmentSecond.getHandler(owner.fragment).sendEmptyMessage(0);
    }
}
