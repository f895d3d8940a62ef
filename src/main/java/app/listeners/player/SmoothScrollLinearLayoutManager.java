/*
 * Vertical linear layout manager that always reports 300 pixels of extra layout space.
 * RecyclerView therefore lays out and binds rows that far beyond the visible area before they
 * scroll in.
 */
package app.listeners.player;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.player.PlayerListActivity;

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
    public final PlayerListActivity activity;

    public SmoothScrollLinearLayoutManager(PlayerListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        return 300;
    }
}
