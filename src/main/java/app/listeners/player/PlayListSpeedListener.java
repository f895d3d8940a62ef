/*
 * Stores the player speed from a BubbleSeekBar while it moves. Every progress change, whether from
 * the user or from code, writes the float value through preferencesOf and logs the value read back
 * through settingsOf. The action-up and final callbacks do nothing.
 */
package app.listeners.player;

import android.util.Log;

import com.zenrolia.learning.player.PlayListSettingActivity;
import com.xw.repo.BubbleSeekBar;

public class PlayListSpeedListener implements BubbleSeekBar.OnProgressChangedListener {
    public final PlayListSettingActivity activity;

    public PlayListSpeedListener(PlayListSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getProgressOnActionUp(final BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
    }

    @Override
    public void onProgressChanged(final BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        // progressFloat is used instead of the int progress, so fractional speeds set on the bar
        // are kept.
        PlayListSettingActivity.preferencesOf(activity).setPlayerSpeed(progressFloat);
        Log.i("PlayListSettingActivity", "sp.getPlayerSpeed()2: " + PlayListSettingActivity.settingsOf(activity).getPlayerSpeed());
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }
}
