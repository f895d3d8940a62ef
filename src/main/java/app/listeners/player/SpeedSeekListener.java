/*
 * Connects the pronunciation settings seek bar to the activity's speed preferences: each progress
 * change stores the new speed and logs the value read back.
 */
package app.listeners.player;

import android.util.Log;

import com.zenrolia.learning.player.DailyPhrasesPronunciationSettingsActivity;
import com.xw.repo.BubbleSeekBar;

/**
 * Persists the pronunciation speed from the seek bar. Only onProgressChanged does
 * anything; the other two are empty.
 */
public class SpeedSeekListener implements BubbleSeekBar.OnProgressChangedListener {
    public final DailyPhrasesPronunciationSettingsActivity activity;

    public SpeedSeekListener(DailyPhrasesPronunciationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bar, int progress, float progressFloat, boolean fromUser) {
        // The float progress is saved, not the int, so fractional speeds are kept; fromUser is not
        // checked, so changes set from code are stored too.
        DailyPhrasesPronunciationSettingsActivity.getSpeedPrefs(activity).setPronunciationSpeed(progressFloat);
        // The stored value is read back through getSpeedPrefsForRead only to log it.
        Log.i("DailyPhrasesPronunciationSettingsActivity", "sp.getPlayerSpeed()2: " + DailyPhrasesPronunciationSettingsActivity.getSpeedPrefsForRead(activity).getPronunciationSpeed());
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {

    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {

    }
}
