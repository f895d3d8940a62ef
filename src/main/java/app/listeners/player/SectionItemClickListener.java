package app.listeners.player;

import android.view.View;

/**
 * Forwards a click with the position fixed at construction. Any exception from the listener is
 * logged, not thrown.
 */
public class SectionItemClickListener implements View.OnClickListener {
    public final VideoListAdapter section;
    public final int position;

    public SectionItemClickListener(VideoListAdapter videoListAdapter, int position) {
        this.section = videoListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            section.listener.onItemClick(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
