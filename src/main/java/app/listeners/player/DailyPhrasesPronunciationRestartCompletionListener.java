package app.listeners.player;

import android.media.MediaPlayer;
import android.util.Log;

import com.zenrolia.learning.R;
import com.zenrolia.learning.player.DailyPhrasesPronunciationPraticeActivity;

/**
 * When playback finishes, sets the replay image of the given row. It uses the same resource as the
 * original listener.
 */
public class DailyPhrasesPronunciationRestartCompletionListener implements MediaPlayer.OnCompletionListener {
    public final DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter activity;
    public final DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder holder;

    public DailyPhrasesPronunciationRestartCompletionListener(DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter activity, DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mp) {
        Log.i("DailyPhrasesPronunciationPraticeActivity", "onCompletion: ");
        // With a null holder only the log line runs and no image changes.
        if (this.holder != null) {
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder.getPlayImage(this.holder).setImageResource(R.drawable.pronunciation_replay);
            Log.i("DailyPhrasesPronunciationPraticeActivity", "holder.igPlay.setImageResource(R.drawable.pronunciation_play)");
        }
    }
}
