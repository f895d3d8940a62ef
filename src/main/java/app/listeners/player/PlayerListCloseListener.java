/*
 * Close-button handler that finishes the player list activity it was built with, returning to the
 * screen beneath it.
 */
package app.listeners.player;

import android.view.View;

import com.zenrolia.learning.player.PlayerListActivity;

public class PlayerListCloseListener implements View.OnClickListener {

    public final PlayerListActivity activity;

    public PlayerListCloseListener(PlayerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
