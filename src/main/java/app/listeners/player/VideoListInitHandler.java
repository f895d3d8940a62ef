package app.listeners.player;

import android.os.Handler;
import android.os.Message;

import com.zenrolia.learning.player.VideoListActivity;

import app.support.VideoDownloader;

public class VideoListInitHandler extends Handler {
    public final VideoListActivity activity;

    public VideoListInitHandler(VideoListActivity videoListActivity) {
        this.activity = videoListActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        activity.startDownloadIfMissing();
        // The downloader is built before the adapter because the adapter takes it. Its
        // DownloadCountHandler reaches the activity through this handler.
        activity.downloader = new VideoDownloader(activity, new DownloadCountHandler(this));
        activity.adapter = new VideoListAdapter(activity, activity.videoList, activity, activity.downloader);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
