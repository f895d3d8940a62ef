/*
 * Saves a switch's state as the don't-speak-translate setting on the play list settings screen:
 * checked writes true through getSp, and unchecked writes false through getPrefs.
 */
package app.listeners.player;

import android.widget.CompoundButton;

import com.zenrolia.learning.player.PlayListSettingActivity;

public class PlayListAutoPlayListener implements CompoundButton.OnCheckedChangeListener {
    public final PlayListSettingActivity activity;

    public PlayListAutoPlayListener(PlayListSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            PlayListSettingActivity.getSp(activity).setDonotSpeakTranslate(true);
        } else {
            PlayListSettingActivity.getPrefs(activity).setDonotSpeakTranslate(false);
        }

    }
}
