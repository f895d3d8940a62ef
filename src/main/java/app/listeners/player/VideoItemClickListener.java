/*
 * Passes a tap on a video list row to the adapter's item listener.
 */
package app.listeners.player;

import android.view.View;

/**
 * Forwards a click with the position fixed at construction. Any exception from the listener is
 * logged, not thrown.
 */
public class VideoItemClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public VideoItemClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // A null listener throws NullPointerException here, and the catch below logs it too.
            adapter.listener.onItemClick(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
