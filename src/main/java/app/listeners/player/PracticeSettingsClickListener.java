/*
 * Opens the pronunciation settings screen from the practice activity on click. The intent has no
 * extras and is started from the practice activity itself, so the settings screen cannot tell
 * which phrase or row was showing.
 */
package app.listeners.player;

import android.content.Intent;
import android.view.View;

import com.zenrolia.learning.player.DailyPhrasesPronunciationPraticeActivity;
import com.zenrolia.learning.player.DailyPhrasesPronunciationSettingsActivity;

public class PracticeSettingsClickListener implements View.OnClickListener {
    public final DailyPhrasesPronunciationPraticeActivity activity;

    public PracticeSettingsClickListener(DailyPhrasesPronunciationPraticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, DailyPhrasesPronunciationSettingsActivity.class);
        activity.startActivity(intent);
    }
}
