/*
 * Handles a click on one phrase row and toggles translation audio. It stops whichever of the
 * adapter's two players is running and resets that row's icon. When the translation player was
 * idle, it starts the phrase's detail voice through the adapter. Listeners built with the same
 * adapter share those two players.
 */
package app.listeners.player;

import android.view.View;

import com.zenrolia.learning.R;
import com.zenrolia.learning.player.DailyPhrasesPronunciationPraticeActivity;

import app.model.DailyPhrasesModel;

public class DailyPhrasesPlayListener implements View.OnClickListener {

    /**
     * Adapter whose originalPlayer and translatePlayer this click checks and stops.
     */
    public final DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter owner;

    public final DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder holder;

    public final DailyPhrasesModel phrase;

    public DailyPhrasesPlayListener(DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter owner,
                                    DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder holder,
                                    DailyPhrasesModel phrase) {
        this.owner  = owner;
        this.holder = holder;
        this.phrase = phrase;
    }

    @Override
    public void onClick(View v) {
        // The original player is stopped before the translate check, so the two tracks never sound
        // together after a click.
        if (owner.originalPlayer.isPlaying()) {
            owner.originalPlayer.stop();
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder.getOriginalIcon(holder).setImageResource(R.drawable.talk_original);
        }
        // The translate player's state decides the toggle. If it is playing, this click only stops
        // it. If it is idle, the click starts the phrase audio for this row.
        if (owner.translatePlayer.isPlaying()) {
            owner.translatePlayer.stop();
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder.getTranslateIcon(holder).setImageResource(R.drawable.talk_translate);
        } else {
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder.getOriginalIcon(holder).setImageResource(R.drawable.talk_original);
            DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.playAudio(owner, phrase.getDetailVoice(), holder);
        }
    }
}
