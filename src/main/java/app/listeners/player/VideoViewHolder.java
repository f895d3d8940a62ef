/*
 * Holds one video row's root view, title text and thumbnail image. Both child views are found once
 * by id (section_item, ivAppendLichThi) when the holder is created, so binding needs no further
 * lookups.
 */
package app.listeners.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.R;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public final TextView titleView;
    public final ImageView thumbnailView;

    public VideoViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.titleView = itemView.findViewById(R.id.section_item);
        this.thumbnailView = itemView.findViewById(R.id.ivAppendLichThi);
    }
}
