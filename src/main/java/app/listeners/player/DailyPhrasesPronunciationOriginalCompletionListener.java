/*
 * Changes a row's play image when the original-language audio finishes, setting the replay
 * drawable. The translation and recording listeners write to the same image through getPlayImage,
 * so whichever playback finished last decides what that button shows.
 */
package app.listeners.player;

import android.media.MediaPlayer;
import android.util.Log;

import com.zenrolia.learning.R;
import com.zenrolia.learning.player.DailyPhrasesPronunciationPraticeActivity;

/**
 * When playback finishes, sets the replay image of the given row. It uses the same resource as the
 * translation listener.
 */
public class DailyPhrasesPronunciationOriginalCompletionListener implements MediaPlayer.OnCompletionListener {
    public final DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter adapter;
    public final DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder holder;

    public DailyPhrasesPronunciationOriginalCompletionListener(DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter adapter, DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder holder) {
        this.adapter = adapter;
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
