package app.listeners.player;

import android.util.Log;

import com.zenrolia.learning.player.PlayListSettingActivity;
import com.xw.repo.BubbleSeekBar;

/**
 * Only the callback with fromUser saves anything; the other two are empty.
 */
public class PlayListSpeedListener implements BubbleSeekBar.c_2 {
    public final PlayListSettingActivity activity;

    public PlayListSpeedListener(PlayListSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
    }

    @Override
    public void a(final BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        PlayListSettingActivity.getPrefsSeventh(activity).setPlayerSpeed(progressFloat);
        Log.i("PlayListSettingActivity", "sp.getPlayerSpeed()2: " + PlayListSettingActivity.getPrefsEighth(activity).getPlayerSpeed());
    }

    @Override
    public void b(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }
}
