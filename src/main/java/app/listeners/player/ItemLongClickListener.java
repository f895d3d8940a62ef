/*
 * Forwards a long press on a row to the adapter's listener with the row's position. It returns
 * false, so the long click stays unconsumed.
 */
package app.listeners.player;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public ItemLongClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        this.adapter.listener.onItemLongPress(position);
        return false;
    }
}
