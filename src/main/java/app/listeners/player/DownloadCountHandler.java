package app.listeners.player;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zenrolia.learning.player.VideoListActivity;

/**
 * Counts every message it receives. Once the count reaches twice the phrase total, it closes the
 * loading dialog and refreshes the adapter.
 */
public class DownloadCountHandler extends Handler {
    public final VideoListInitHandler owner;

    public DownloadCountHandler(VideoListInitHandler videoListInitHandler) {
        this.owner = videoListInitHandler;
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void handleMessage(Message message) {
        super.handleMessage(message);
        Log.i("VideoListActivity", "downloadCount: " + VideoListActivity.getDownloadCount(owner.activity) + " ,videoPhrasesModelList.size()*2:" + (owner.activity.videoList.size() * 2));
        // every phrase has a video and a cover to download
        if (VideoListActivity.getDownloadCount(owner.activity) >= (owner.activity.videoList.size() * 2) - 1) {
            VideoListActivity.getLoadingDialog(owner.activity).dismiss();
            owner.activity.adapter.notifyDataSetChanged();
        }
        // The increment comes after the check. With 5 phrases, the dialog closes on the tenth
        // message, which finds 9 already counted.
        VideoListActivity.incrementDownloadCount(owner.activity);
    }
}
