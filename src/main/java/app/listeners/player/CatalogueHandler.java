/*
 * Handler that, on any message, wires the catalogue activity's four cards to their listeners and
 * then refreshes the items for the activity's current phrase type. LoadPhrasesRunnable sends it an
 * empty message once the phrases are stored, so the card listeners read the loaded list when
 * clicked.
 */
package app.listeners.player;

import android.os.Handler;
import android.os.Message;

import com.zenrolia.learning.player.DailyPhrasesCatalogueActivity;

public class CatalogueHandler extends Handler {
    public final DailyPhrasesCatalogueActivity activity;

    public CatalogueHandler(DailyPhrasesCatalogueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            this.activity.cardFirst.setOnClickListener(new OpenPlayerListClickListener(this));
            this.activity.cardSecond.setOnClickListener(new PronunciationPracticeClickListener(this));
            this.activity.cardThird.setOnClickListener(new WritingPracticeClickListener(this));
            this.activity.cardFourth.setOnClickListener(new MatchPracticeClickListener(this));
            // The inner try logs a failing list update without losing the four click listeners
            // already set.
            try {
                this.activity.updateItems(this.activity.phraseType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
