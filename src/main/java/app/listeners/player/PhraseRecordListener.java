/*
 * Toggles voice recording for one phrase row. The recording flag is read from the adapter rather
 * than the row. A click while not recording stops whichever playback player is running and greys
 * its icon, marks the record button active, builds the output path, starts recording and shows the
 * wave animation. A click while recording restores the button, stops the recorder and halts the
 * wave.
 */
package app.listeners.player;

import android.view.View;

import com.zenrolia.learning.R;
import com.zenrolia.learning.player.DailyPhrasesPronunciationPraticeActivity;

public class PhraseRecordListener implements View.OnClickListener {
    public final DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter adapter;
    public final DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder holder;
    public final int position;

    public PhraseRecordListener(DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter adapter,
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder holder,
            int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String filePath;
        // Both playback players are stopped before recording starts, so playback and recording
        // never run together from this click.
        if (!DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.isRecording(adapter)) {
            if (adapter.originalPlayer.isPlaying()) {
                adapter.originalPlayer.stop();
                // Each stopped player gets its disabled icon, so the row does not keep showing a
                // playing state.
                DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder.getOriginalIcon(holder).setImageResource(R.drawable.play_ori_disable);
            }

            if (adapter.translatePlayer.isPlaying()) {
                adapter.translatePlayer.stop();
                DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder.getTranslateIcon(holder).setImageResource(R.drawable.play_tra_disable);
            }

            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder.getRecordButton(holder).setImageResource(R.drawable.voice_focus);
            String[] titles;
            // Mode 0 reads titles from the daily_phrases array; any other mode value reads from
            // daily_phrases_popular.
            if (adapter.mode == 0) {
                titles = adapter.context.getResources().getStringArray(R.array.daily_phrases);
            } else {
                titles = adapter.context.getResources().getStringArray(R.array.daily_phrases_popular);
            }

            // Path is recordDirectory + current title + row position + ".3gp". A title "Hello" at
            // position 2 gives "Hello2.3gp". The static category must lie inside the chosen
            // array, or indexing throws.
            filePath = DailyPhrasesPronunciationPraticeActivity.recordDirectory + titles[DailyPhrasesPronunciationPraticeActivity.category] + position + ".3gp";
            // The same category and position always give the same path, so recording that row
            // again reuses the file name.
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.startRecording(adapter, filePath);
            holder.waveView.setVisibility(View.VISIBLE);
            holder.waveView.start();
        } else if (DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.isRecording(adapter)) {
            // The idle button image is set before the recorder stops; the wave view is stopped but
            // its visibility is left as it was.
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder.getRecordButton(holder).setImageResource(R.drawable.voice_new_defalut);
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.stopRecording(adapter);
            holder.waveView.stop();
        }
    }
}
