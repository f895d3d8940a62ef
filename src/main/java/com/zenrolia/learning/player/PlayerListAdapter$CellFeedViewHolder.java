/*
 * Holds the two views that PlayerListAdapter$CellFeedViewHolder_ViewBinding fills and clears.
 */
package com.zenrolia.learning.player;

import android.widget.ImageView;
import android.widget.TextView;

public class PlayerListAdapter$CellFeedViewHolder {
    public ImageView ivAvatar;
    public TextView tvContent;
}
