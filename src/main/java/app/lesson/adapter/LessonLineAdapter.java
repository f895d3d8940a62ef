/*
 * Subclasses say only how an item turns into three strings; the adapter inflates the rows, binds
 * the strings and routes taps to one ItemListener. playingPosition marks the highlighted row, and
 * highlightItem sets it and scrolls to it. Every bind sets the background to one colour or the
 * other, so a recycled row never keeps an old highlight.
 */
package app.lesson.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.R;

import java.util.List;

/**
 * A lesson list whose rows play (the dialogue and the words): each row shows a line's text, its
 * transliteration and its translation, and the playing row is highlighted.
 */
public abstract class LessonLineAdapter<T> extends RecyclerView.Adapter<LessonLineAdapter.LineViewHolder> {

    public interface ItemListener {
        void onItemClick(int position) throws Exception;

        void onItemHold(int position);
    }

    public final List<T> items;
    public final Context context;
    public final RecyclerView recyclerView;
    public ItemListener listener;
    /**
     * -1 means no row is highlighted; any value that matches no row has the same effect.
     */
    public int playingPosition = -1;

    public LessonLineAdapter(List<T> items, Context context, RecyclerView recyclerView) {
        this.items = items;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /** The row's three texts: original, transliteration, translation. */
    public abstract String[] texts(T item);

    public void setOnItemClickListener(ItemListener listener) {
        this.listener = listener;
    }

    /** Highlights the row (-1: none) and scrolls it into view. */
    public void highlightItem(int position) {
        setPlayingPosition(position);
        if (position >= 0) {
            // Only a real row is scrolled to; clearing with -1 leaves the scroll where it is.
            recyclerView.scrollToPosition(position);
        }
    }

    public void setPlayingPosition(int position) {
        playingPosition = position;
        // The whole list is rebound, since both the old and the new playing row must change
        // colour.
        notifyDataSetChanged();
    }

    @Override
    public LineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LineViewHolder holder = new LineViewHolder(LayoutInflater.from(context).inflate(R.layout.lesson_line_item, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The position is read at tap time, so a recycled holder reports the row it
                    // shows now; exceptions from the listener are printed, not passed on.
                    listener.onItemClick(holder.getAdapterPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onItemHold(holder.getAdapterPosition());
                // Returning true consumes the hold, so no click follows.
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(LineViewHolder holder, int position) {
        // The subclass's array must have at least three entries, or the indexing below throws.
        String[] texts = texts(items.get(position));
        holder.original.setText(texts[0]);
        holder.transliteration.setText(texts[1]);
        holder.translation.setText(texts[2]);
        boolean playing = position == playingPosition;
        holder.itemView.setBackgroundColor(playing ? context.getResources().getColor(R.color.lesson_playing) : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public static class LineViewHolder extends RecyclerView.ViewHolder {
        public final TextView original, transliteration, translation;

        public LineViewHolder(View view) {
            super(view);
            original = view.findViewById(R.id.line_original);
            transliteration = view.findViewById(R.id.line_transliteration);
            translation = view.findViewById(R.id.line_translation);
        }
    }
}
