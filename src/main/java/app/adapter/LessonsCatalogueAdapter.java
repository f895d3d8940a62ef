/*
 * Feeds a RecyclerView from a list of LessonsCatalogueModel rows, which setLessons may swap from
 * any thread. Each row view gets its click and long-press handlers once, when it is created. The
 * handlers look up the row's position at tap time, so recycled views report the row they now show.
 * Taps go to the one OnItemClickListener set through setOnItemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.R;

import app.model.LessonsCatalogueModel;

import java.util.List;

/**
 * The lesson catalogue: a lesson a row, with its image (lessonImage holds the drawable's id), chapter,
 * title and grammar point.
 */
public class LessonsCatalogueAdapter extends RecyclerView.Adapter<LessonsCatalogueAdapter.LessonViewHolder> {

    /**
     * Receives row positions; if onItemClick throws, the adapter catches the exception and prints
     * it.
     */
    public interface OnItemClickListener {
        void onItemClick(int position) throws Exception;

        void onItemLongClick(int position);
    }

    public final Context context;
    public List<LessonsCatalogueModel> lessons;
    public OnItemClickListener listener;

    public LessonsCatalogueAdapter(Context context, List<LessonsCatalogueModel> lessons) {
        this.context = context;
        this.lessons = lessons;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** May be called from any thread: the list is shown on the main thread. */
    public void setLessons(final List<LessonsCatalogueModel> list) {
        // The list swap and notifyDataSetChanged run together in one posted task, so the
        // RecyclerView never sees a changed list before being told of it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                lessons = list;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public LessonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LessonViewHolder holder = new LessonViewHolder(LayoutInflater.from(context).inflate(R.layout.lesson_catalogue_item, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    listener.onItemClick(holder.getAdapterPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onItemLongClick(holder.getAdapterPosition());
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(LessonViewHolder holder, int position) {
        LessonsCatalogueModel lesson = lessons.get(position);
        // lessonImage is a string holding a drawable resource id, so it must parse as an int; a
        // non-numeric value throws NumberFormatException here.
        holder.image.setImageResource(Integer.parseInt(lesson.lessonImage));
        holder.chapter.setText(lesson.getChapterTitle());
        holder.title.setText(lesson.getLessonTitle());
        holder.grammar.setText(lesson.getLessonGrammarTitle());
    }

    @Override
    public int getItemCount() {
        // A null list reads as empty, so the adapter can be built before the lessons are loaded.
        return lessons == null ? 0 : lessons.size();
    }

    /**
     * Looks up its four views once, so binding only sets their contents.
     */
    public static class LessonViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView chapter, title, grammar;

        public LessonViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.lesson_image);
            chapter = view.findViewById(R.id.lesson_chapter);
            title = view.findViewById(R.id.lesson_item_title);
            grammar = view.findViewById(R.id.lesson_grammar_title);
        }
    }
}
