/*
 * A Gson type token that captures List<DailyPhrasesModel>, so a JSON array can be parsed into
 * phrase models; the activity is only stored.
 */
package app.listeners.player;

import com.zenrolia.learning.player.PlayerListActivity;

import com.google.gson.reflect.TypeToken;

import app.model.DailyPhrasesModel;

import java.util.List;

public class PlayerListTypeToken extends TypeToken<List<DailyPhrasesModel>> {
    public final PlayerListActivity activity;

    public PlayerListTypeToken(PlayerListActivity activity) {
        this.activity = activity;
    }
}
