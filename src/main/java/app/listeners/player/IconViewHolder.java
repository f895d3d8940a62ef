/*
 * Holds one list row's title, subtitle and icon views, looked up once by id when the holder is
 * built, so binding code does not search the row again.
 */
package app.listeners.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.R;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final TextView subtitleView;
    public final TextView titleView;
    public final ImageView iconView;
    public final View itemView;


    public IconViewHolder(View view) {
        super(view);
        itemView = view;
        titleView = view.findViewById(R.id.title);
        subtitleView = view.findViewById(R.id.subtitle);
        iconView = view.findViewById(R.id.icon);
    }
}
