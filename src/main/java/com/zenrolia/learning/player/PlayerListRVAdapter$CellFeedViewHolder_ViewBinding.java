/*
 * Binding that ButterKnife.bind uses for PlayerListRVAdapter.CellFeedViewHolder. The constructor
 * looks up four views in the row and stores them in the holder's @BindView fields, failing with
 * the field name when one is missing or of the wrong type. unbind drops the holder reference and
 * clears the four fields, so the holder no longer keeps those views.
 */
package com.zenrolia.learning.player;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrolia.learning.R;

public class PlayerListRVAdapter$CellFeedViewHolder_ViewBinding implements Unbinder {
    public PlayerListRVAdapter.CellFeedViewHolder target;

    public PlayerListRVAdapter$CellFeedViewHolder_ViewBinding(PlayerListRVAdapter.CellFeedViewHolder target, View source) {
        this.target = target;
        target.src_text = Utils.findRequiredViewAsType(source, R.id.src_text, "field 'src_text'", TextView.class);
        target.des_text = Utils.findRequiredViewAsType(source, R.id.des_text, "field 'des_text'", TextView.class);
        target.transcription_text = Utils.findRequiredViewAsType(source, R.id.transcription_text, "field 'transcription_text'", TextView.class);
        target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", RelativeLayout.class);
    }

    @CallSuper
    public void unbind() {
        PlayerListRVAdapter.CellFeedViewHolder target = this.target;
        this.target = null;

        target.src_text = null;
        target.des_text = null;
        target.transcription_text = null;
        target.item_layout = null;
    }
}
