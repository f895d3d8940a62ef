/*
 * Closes the play list settings screen by finishing its activity when the bound view is clicked.
 */
package app.listeners.player;

import android.view.View;

import com.zenrolia.learning.player.PlayListSettingActivity;

public class PlayListCloseListener implements View.OnClickListener {
    public final PlayListSettingActivity activity;

    public PlayListCloseListener(PlayListSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
