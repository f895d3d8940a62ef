/*
 * Click handler that opens the play-list settings screen, passing in the phrases type it was built
 * with, and then calls stop() on the player list activity.
 */
package app.listeners.player;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zenrolia.learning.player.PlayListSettingActivity;
import com.zenrolia.learning.player.PlayerListActivity;

public class PlayerListSettingsClickListener implements View.OnClickListener {
    public final PlayerListActivity activity;
    public final int phrasesType;

    public PlayerListSettingsClickListener(PlayerListActivity activity, int phrasesType) {
        this.activity = activity;
        this.phrasesType = phrasesType;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, PlayListSettingActivity.class);
        Log.i("PlayerListActivity", "PHRASES_TYPE:" + this.phrasesType);
        // The receiving screen has to read this same "PHRASES_TYPE" key as an int extra. With a
        // different key or type it gets its default value instead.
        intent.putExtra("PHRASES_TYPE", this.phrasesType);
        this.activity.startActivity(intent);
        this.activity.stop();
    }
}
