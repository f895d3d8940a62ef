package com.zenrolia.learning.player;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import b.a.a_2;

import butterknife.Unbinder;

import com.zenrolia.learning.R;

public class PlayerListRVAdapter$CellFeedViewHolder_ViewBinding implements Unbinder {
    public PlayerListRVAdapter.CellFeedViewHolder target;

    public PlayerListRVAdapter$CellFeedViewHolder_ViewBinding(PlayerListRVAdapter.CellFeedViewHolder target, View source) {
        this.target = target;
        target.src_text = a_2.b(source, R.id.src_text, "field 'src_text'", TextView.class);
        target.des_text = a_2.b(source, R.id.des_text, "field 'des_text'", TextView.class);
        target.transcription_text = a_2.b(source, R.id.transcription_text, "field 'transcription_text'", TextView.class);
        target.item_layout = a_2.b(source, R.id.item_layout, "field 'item_layout'", RelativeLayout.class);
    }

    @CallSuper
    public void unbind() {
        PlayerListRVAdapter.CellFeedViewHolder target = this.target;
        // Drops the holder reference before nulling its fields, so no views stay reachable through
        // either object.
        this.target = null;

        target.src_text = null;
        target.des_text = null;
        target.transcription_text = null;
        target.item_layout = null;
    }
}
