/*
 * Handles a tap on a phrase row's translation play button. Both adapter players are checked first:
 * a playing translation player is stopped and its icon reset, and a playing original player is
 * stopped and ends the click. Otherwise any running recording is stopped, and the row's detail
 * voice goes to playAudio with false.
 */
package app.listeners.player;

import android.annotation.SuppressLint;
import android.view.View;

import com.zenrolia.learning.R;
import com.zenrolia.learning.player.DailyPhrasesPronunciationPraticeActivity;

import app.model.DailyPhrasesModel;

/**
 * Plays the phrase's detail voice with the false flag. A click while the original player is
 * playing only stops it.
 */
public class PhraseTranslationPlayListener implements View.OnClickListener {
    /**
     * The adapter owns translatePlayer, originalPlayer and the recording state, so every row's
     * listener acts on the same players.
     */
    public final DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter adapter;
    /**
     * The row whose icons, record button and wave view are updated.
     */
    public final DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder holder;
    public final DailyPhrasesModel item;

    public PhraseTranslationPlayListener(DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter adapter,
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder holder,
            DailyPhrasesModel item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onClick(View view) {
        // Stopping the translation player does not end the click; only stopping the original
        // player does.
        if (adapter.translatePlayer.isPlaying()) {
            adapter.translatePlayer.stop();
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder.getTranslateIcon(holder).setImageResource(R.drawable.play_tra_disable);
        }

        if (adapter.originalPlayer.isPlaying()) {
            adapter.originalPlayer.stop();
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder.getOriginalIcon(holder).setImageResource(R.drawable.play_ori_disable);
            return;
        }

        // An active recording and its wave view are stopped before playback, so this click never
        // records and plays at once.
        if (DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.isRecording(adapter)) {
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder.getRecordButton(holder).setImageResource(R.drawable.voice_new_defalut);
            holder.waveView.stop();
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.stopRecording(adapter);
        }

        // Reached whenever the original player was idle, including right after the translation
        // player was stopped above. Such a tap stops the translation and then calls playAudio
        // again.
        DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.playAudio(adapter, item.getDetailVoice(), false, holder);
    }
}
