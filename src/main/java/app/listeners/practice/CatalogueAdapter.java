/*
 * Feeds a RecyclerView one row per entry of the practice title array. Each bound row gets a
 * drawable looked up by name and a localized title. Its click passes the current adapter position
 * to the ItemClickListener, which is registered after construction. Any exception the listener
 * throws is printed rather than passed on.
 */
package app.listeners.practice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.R;

import app.support.ResourceUtil;
import app.support.TextUtils2;

/**
 * The practice categories of R.array.practice_title_array, each with its image practice&lt;N&gt; and
 * its title. A tap hands the category's index to the listener.
 */
public class CatalogueAdapter extends RecyclerView.Adapter<CatalogueAdapter.CatalogueViewHolder> {

    /**
     * onItemClick may throw; the adapter's click handler catches and prints the exception.
     */
    public interface ItemClickListener {
        void onItemClick(int index) throws Exception;
    }

    public final Context context;
    public final String[] titles;
    /**
     * Null until setOnItemClickListener is called, so a tap before that ends in a printed
     * NullPointerException.
     */
    public ItemClickListener listener;

    public CatalogueAdapter(Context context) {
        this.context = context;
        // Read once here. getItemCount returns its length, so every bound position is a valid
        // index into it.
        this.titles = context.getResources().getStringArray(R.array.practice_title_array);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CatalogueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CatalogueViewHolder(LayoutInflater.from(context).inflate(R.layout.practice_catalogue_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final CatalogueViewHolder holder, int position) {
        // Example: position 3 loads the drawable named practice3 through
        // ResourceUtil.getResourceId.
        holder.image.setImageResource(ResourceUtil.getResourceId("drawable", "practice" + position, context));
        holder.title.setText(TextUtils2.getLocalizedString(titles[position], context));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // getAdapterPosition is read at tap time, so a row that has moved reports its
                    // new index. It is RecyclerView.NO_POSITION (-1) while no position is known.
                    listener.onItemClick(holder.getAdapterPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public static class CatalogueViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public CatalogueViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.practice_item_image);
            title = itemView.findViewById(R.id.practice_item_title);
        }
    }
}
