/*
 * Shows a caller-owned ArrayList of CardItem as a RecyclerView list; the caller changes the list
 * in place and calls refresh to redraw it. Click handlers are attached at bind time, and only when
 * a listener is already set. So the listener must be set before rows are bound, or refresh must be
 * called afterwards.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.CardItem;

import com.zenrolia.learning.R;

import java.util.ArrayList;

/**
 * A list of menu rows, one per CardItem, showing the item's key. A tap or a long press hands the
 * row's position to the listener, when there is one.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    public interface OptionSelectListener {
        void onOptionSelected(int position) throws Exception;

        void onOptionLongClick(int position);
    }

    public final Context context;
    /**
     * Kept by reference: changes the caller makes to this list show after refresh.
     */
    public final ArrayList<CardItem> items;
    public OptionSelectListener listener;

    public MenuAdapter(Context context, ArrayList<CardItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OptionSelectListener listener) {
        this.listener = listener;
    }

    /** Redraws every row after the items were changed. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(context).inflate(R.layout.menu_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final MenuViewHolder holder, int position) {
        holder.text.setText(items.get(position).key);
        // Without a listener the row is bound with its text only; it gets handlers on a later
        // bind, once a listener is set.
        if (listener == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Reads the position at tap time rather than the bound one, so rows moved
                    // since binding report where they are now; exceptions from the listener are
                    // printed and swallowed.
                    listener.onOptionSelected(holder.getAdapterPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onOptionLongClick(holder.getAdapterPosition());
                // True consumes the long press, so no click follows.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public MenuViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.menu_item_text);
        }
    }
}
