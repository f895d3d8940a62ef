/*
 * Handles the video list's download button. It checks connectivity, then storage write permission
 * through the activity's downloader, and only after both pass asks the activity to start any
 * missing downloads.
 */
package app.listeners.player;

import android.view.View;

import com.zenrolia.learning.player.VideoListActivity;
import com.zenrolia.learning.util.NetworkUtil;

import app.support.PermissionUtil;
import app.support.ResourceUtil;

/**
 * Starts a download only when the device is online and storage write permission is granted. Each
 * failed check shows its own error and stops.
 */
public class DownloadVideosClickListener implements View.OnClickListener {
    public final VideoListActivity activity;

    public DownloadVideosClickListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtil.isNetworkConnected(activity)) {
            ResourceUtil.showNoNetworkToast(activity);
            return;
        }
        // Relies on activity.downloader, which VideoListInitHandler assigns.
        if (!activity.downloader.checkPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // The click ends after the request and nothing here retries, so this listener starts a
            // download only on a later click once permission is granted.
            PermissionUtil.requestPermissions(activity);
            return;
        }
        activity.startDownloadIfMissing();
    }
}
