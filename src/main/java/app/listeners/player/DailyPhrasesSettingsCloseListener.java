/*
 * Click handler that finishes the settings activity passed to its constructor, so whatever view it
 * is set on closes that screen.
 */
package app.listeners.player;

import android.view.View;

import com.zenrolia.learning.player.DailyPhrasesPronunciationSettingsActivity;

public class DailyPhrasesSettingsCloseListener implements View.OnClickListener {
    public final DailyPhrasesPronunciationSettingsActivity activity;

    public DailyPhrasesSettingsCloseListener(DailyPhrasesPronunciationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
