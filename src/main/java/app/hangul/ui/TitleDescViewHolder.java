/*
 * Holds a row's root view plus its title and description TextViews, looked up by id once, so
 * VowelHistorySection can fill them and attach a click listener.
 */
package app.hangul.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.R;

public class TitleDescViewHolder extends RecyclerView.ViewHolder {
    public View itemView;
    public TextView titleView;
    public TextView descView;

    public TitleDescViewHolder(View view) {
        super(view);
        this.itemView = view;
        titleView = view.findViewById(R.id.title);
        descView = view.findViewById(R.id.desc);
    }

}
