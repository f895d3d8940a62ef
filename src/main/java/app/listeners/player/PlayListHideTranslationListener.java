/*
 * Mirrors the hide-translation checkbox into the do-not-show-translation setting each time it
 * changes, writing nothing else.
 */
package app.listeners.player;

import android.widget.CompoundButton;

import com.zenrolia.learning.player.PlayListSettingActivity;

/**
 * Checked stores true for the do-not-show-translation preference, unchecked stores false. Each
 * branch uses its own accessor.
 */
public class PlayListHideTranslationListener implements CompoundButton.OnCheckedChangeListener {
    public final PlayListSettingActivity activity;

    public PlayListHideTranslationListener(PlayListSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // getPreferences and getSettings are both PlayListSettingActivity accessors; the stored
        // value always equals isChecked.
        if (isChecked) {
            PlayListSettingActivity.getPreferences(activity).setDonotShowTranslate(true);
        } else {
            PlayListSettingActivity.getSettings(activity).setDonotShowTranslate(false);
        }
    }
}
