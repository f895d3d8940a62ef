/*
 * The constructor looks up the avatar and tv_content views inside the source view and stores them
 * in the holder's two fields. findRequiredViewAsType fails with the field name in its message when
 * an id is missing or has another type. unbind drops the holder reference and clears both fields,
 * so the holder no longer keeps those views.
 */
package com.zenrolia.learning.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrolia.learning.R;

public class PlayerListAdapter$CellFeedViewHolder_ViewBinding implements Unbinder {
    public PlayerListAdapter$CellFeedViewHolder target;

    public PlayerListAdapter$CellFeedViewHolder_ViewBinding(PlayerListAdapter$CellFeedViewHolder target, View source) {
        this.target = target;
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'ivAvatar'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        PlayerListAdapter$CellFeedViewHolder target = this.target;
        this.target = null;

        target.ivAvatar = null;
        target.tvContent = null;
    }
}
