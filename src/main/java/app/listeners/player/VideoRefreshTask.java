/*
 * Timer task that sets the activity's first-refresh flag to true when it fires.
 */
package app.listeners.player;

import com.zenrolia.learning.player.VideoListActivity;

import java.util.TimerTask;

public class VideoRefreshTask extends TimerTask {
    public final VideoListActivity owner;

    public VideoRefreshTask(VideoListActivity videoListActivity) {
        this.owner = videoListActivity;
    }

    @Override
    public void run() {
        VideoListActivity.setFirstRefresh(owner, true);
    }
}
