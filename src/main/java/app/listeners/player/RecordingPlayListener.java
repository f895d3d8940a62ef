/*
 * Handles a tap on a row's play-recording button. A running recording is stopped and its button
 * and wave view are reset. The recording's file path is then built from the phrase list titles,
 * and playRecording is called with it.
 */
package app.listeners.player;

import android.view.View;

import com.zenrolia.learning.R;
import com.zenrolia.learning.player.DailyPhrasesPronunciationPraticeActivity;

/**
 * Plays back the recording of one phrase row, named as PhraseRecordListener names it; a recording
 * still running is stopped first.
 */
public class RecordingPlayListener implements View.OnClickListener {
    public final DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter adapter;
    public final DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder holder;
    /**
     * The row position, which becomes part of the file name.
     */
    public final int position;

    public RecordingPlayListener(DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter adapter,
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder holder,
            int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.isRecording(adapter)) {
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder.getRecordButton(holder).setImageResource(R.drawable.voice_new_defalut);
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.stopRecording(adapter);
            holder.waveView.stop();
        }
        // Mode 0 picks the daily_phrases titles and any other mode picks daily_phrases_popular.
        // The static category must be a valid index into the chosen array.
        String[] titles = adapter.context.getResources().getStringArray(adapter.mode == 0 ? R.array.daily_phrases : R.array.daily_phrases_popular);
        // Example: with category 2 and position 5, the path is recordDirectory + titles[2] +
        // "5.3gp".
        DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.playRecording(adapter,
                DailyPhrasesPronunciationPraticeActivity.recordDirectory + titles[DailyPhrasesPronunciationPraticeActivity.category] + position + ".3gp", holder);
    }
}
