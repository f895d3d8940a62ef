/*
 * Handler for the player list adapter that reads msg.obj as an Integer. A null or non-Integer obj
 * makes the cast or unboxing throw; the exception is caught and its stack trace printed, never
 * propagated.
 */
package app.listeners.player;

import android.os.Handler;
import android.os.Message;

import com.zenrolia.learning.player.PlayerListRVAdapter;

import java.util.ArrayList;

public class PlayerListAdapterHandler extends Handler {
    public final PlayerListRVAdapter adapter;

    public PlayerListAdapterHandler(PlayerListRVAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            new ArrayList<>();
            ((Integer) msg.obj).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
