/*
 * Closes the given video list activity when the view this listener is attached to is clicked.
 */
package app.listeners.player;

import android.view.View;

import com.zenrolia.learning.player.VideoListActivity;

public class CloseActivityClickListener implements View.OnClickListener {
    public final VideoListActivity activity;

    public CloseActivityClickListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
