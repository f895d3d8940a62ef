/*
 * Ends a download wait. A message carries the result in arg1 and the downloaded URL in obj. The
 * loading dialog is dismissed whatever the result, and only a result of 1 starts playback of the
 * adapter's current file.
 */
package app.listeners.player;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zenrolia.learning.player.PlayerListActivity;

public class PlayerListDownloadHandler extends Handler {
    public final PlayerListActivity activity;

    public PlayerListDownloadHandler(PlayerListActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int result = msg.arg1;
        // obj must be a String (or null), or this cast throws.
        String url = (String) msg.obj;
        Log.i("PlayerListActivity", "downloadFinish fileName:" + url + " ,result:" + result);
        PlayerListActivity.getLoadingDialog(activity).dismiss();

        if (result == 1) {
            PlayerListActivity.play(activity, PlayerListActivity.getAdapter(activity).getCurrentFileName(), true);
        }
    }
}
