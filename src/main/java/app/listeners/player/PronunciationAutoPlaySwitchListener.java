/*
 * Writes the auto-play switch state to preferences whenever it changes: checked stores true,
 * unchecked stores false. Each branch fetches its preferences object through a different static
 * accessor on the settings activity. Both writes land on the same setting only if the two
 * accessors return the same store.
 */
package app.listeners.player;

import android.widget.CompoundButton;

import com.zenrolia.learning.player.DailyPhrasesPronunciationSettingsActivity;

public class PronunciationAutoPlaySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DailyPhrasesPronunciationSettingsActivity activity;

    public PronunciationAutoPlaySwitchListener(DailyPhrasesPronunciationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            DailyPhrasesPronunciationSettingsActivity.getAutoPlayEnablePrefs(this.activity).setAutoPlay(true);
        } else {
            DailyPhrasesPronunciationSettingsActivity.getAutoPlayDisablePrefs(this.activity).setAutoPlay(false);
        }
    }
}
