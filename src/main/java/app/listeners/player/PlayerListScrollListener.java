/*
 * Forwards each RecyclerView scroll-state change (idle 0, dragging 1, settling 2) to the adapter
 * through its static setScrollState, after the base class has handled it.
 */
package app.listeners.player;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.player.PlayerListRVAdapter;

public class PlayerListScrollListener extends RecyclerView.OnScrollListener {
    public final PlayerListRVAdapter adapter;

    public PlayerListScrollListener(PlayerListRVAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        PlayerListRVAdapter.setScrollState(this.adapter, newState);
    }
}
