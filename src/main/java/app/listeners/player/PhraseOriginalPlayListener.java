/*
 * Handles a phrase row's original-audio button. It first settles whatever the adapter is already
 * doing: a playing original is stopped and then played again, a playing translation is stopped and
 * the click ends there, and an active recording is stopped along with its wave view. Only after
 * that does it play the item's detail voice through the adapter's playAudio for this row.
 */
package app.listeners.player;

import android.view.View;

import com.zenrolia.learning.R;
import com.zenrolia.learning.player.DailyPhrasesPronunciationPraticeActivity;

import app.model.DailyPhrasesModel;

/**
 * Plays the phrase's detail voice. A click while the translation player is playing only stops it.
 */
public class PhraseOriginalPlayListener implements View.OnClickListener {
    public final DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter adapter;
    public final DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder holder;
    public final DailyPhrasesModel item;

    public PhraseOriginalPlayListener(DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter adapter,
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder holder,
            DailyPhrasesModel item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Stopping the original player does not end the click; only stopping the translation
        // player does.
        if (adapter.originalPlayer.isPlaying()) {
            // Example: with the original playing and the translation idle, the original stops here
            // and then plays again below, so the click restarts it.
            adapter.originalPlayer.stop();
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder.getOriginalIcon(holder)
                    .setImageResource(R.drawable.play_ori_disable);
        }

        // If both players are playing, both are stopped and nothing new starts.
        if (adapter.translatePlayer.isPlaying()) {
            adapter.translatePlayer.stop();
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder.getTranslateIcon(holder)
                    .setImageResource(R.drawable.play_tra_disable);
            return;
        }

        // An active recording and its wave view are stopped before playback, so this click never
        // records and plays at once.
        if (DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.isRecording(adapter)) {
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder.getRecordButton(holder)
                    .setImageResource(R.drawable.voice_new_defalut);
            holder.waveView.stop();
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.stopRecording(adapter);
        }

        // The original button is set to its disabled image before playAudio is called.
        DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder.getOriginalIcon(holder)
                .setImageResource(R.drawable.play_ori_disable);
        // adapter, holder and item are fixed at construction, so a row bound to a different item
        // needs a new listener to play the right voice.
        DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.playAudio(adapter, item.getDetailVoice(), holder);
    }
}
