/*
 * Holds one phrase row's title text and icon views, looked up once by id in the constructor so
 * that binding code can set them without searching the layout again.
 */
package app.listeners.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.R;

public class PhraseViewHolder extends RecyclerView.ViewHolder {
    /**
     * This field has the same name as the ViewHolder base class field and holds the same view.
     */
    public final View itemView;
    public final TextView titleView;
    public final ImageView iconView;

    public PhraseViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        titleView = itemView.findViewById(R.id.player_phrase_child_title);
        iconView = itemView.findViewById(R.id.player_phrase_child_icon);
    }
}
