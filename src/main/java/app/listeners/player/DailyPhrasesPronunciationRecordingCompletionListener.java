/*
 * Puts a row's play image back to the play drawable when playback of the recording finishes. The
 * same image view gets the replay drawable from the original and translation listeners, so the
 * last playback to complete decides what the button shows.
 */
package app.listeners.player;

import android.media.MediaPlayer;
import android.util.Log;

import com.zenrolia.learning.R;
import com.zenrolia.learning.player.DailyPhrasesPronunciationPraticeActivity;

/**
 * When playback finishes, sets the play image of the given row back to one fixed drawable.
 */
public class DailyPhrasesPronunciationRecordingCompletionListener implements MediaPlayer.OnCompletionListener {
    public final DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter adapter;
    public final DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder holder;

    public DailyPhrasesPronunciationRecordingCompletionListener(DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter adapter, DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mp) {
        Log.i("DailyPhrasesPronunciationPraticeActivity", "onCompletion: ");
        // holder may be null. In that case only the log line runs and no image changes.
        if (this.holder != null) {
            // This drawable differs from the one the original and translation listeners set on the
            // replay image.
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder.getPlayImage(this.holder).setImageResource(R.drawable.pronunciation_play);
            Log.i("DailyPhrasesPronunciationPraticeActivity", "holder.igPlay.setImageResource(R.drawable.pronunciation_play)");
        }
    }
}
