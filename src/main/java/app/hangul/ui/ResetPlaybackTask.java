package app.hangul.ui;

public class ResetPlaybackTask implements Runnable {
    public final LetterSpellingClickListener owner;

    public ResetPlaybackTask(LetterSpellingClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
            // Replays the listener's own sound after the two-part sequence, then sends message 0.
            owner.fragment.soundPlayer.play(owner.fragment.getContext(), owner.soundName);
            ContentFragment.getHandler(owner.fragment).sendEmptyMessage(0);
    }
}
