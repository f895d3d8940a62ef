/*
 * Writes the hide-transliteration checkbox state to the do-not-show-transliteration setting on
 * every change and touches nothing else.
 */
package app.listeners.player;

import android.widget.CompoundButton;

import com.zenrolia.learning.player.PlayListSettingActivity;

/**
 * Checked stores true for the do-not-show-transliteration preference, unchecked stores false. Each
 * branch uses its own accessor.
 */
public class PlayListHideTranscriptionListener implements CompoundButton.OnCheckedChangeListener {
    public final PlayListSettingActivity activity;

    public PlayListHideTranscriptionListener(PlayListSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // spOf and prefsOf both come from PlayListSettingActivity; either way the value written
        // equals isChecked.
        if (isChecked) {
            PlayListSettingActivity.spOf(activity).setDonotShowTransliterate(true);
        } else {
            PlayListSettingActivity.prefsOf(activity).setDonotShowTransliterate(false);
        }

    }
}
