/*
 * Binds LessonGrammarModel entries to rows inflated from lesson_grammar_item. onCreateViewHolder
 * inflates a row, and the holder looks up its four TextViews once. onBindViewHolder then fills
 * those views from the entry at the given position. Each example cell joins three fields with
 * newlines, so a single TextView shows three lines.
 */
package app.lesson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.R;

import app.model.LessonGrammarModel;

import java.util.List;

/**
 * The lesson's grammar: a point a row, with its explanation and two examples.
 */
public class SentenceAdapter extends RecyclerView.Adapter<SentenceAdapter.GrammarViewHolder> {

    public final Context context;
    public final List<LessonGrammarModel> items;

    public SentenceAdapter(Context context, List<LessonGrammarModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public GrammarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without adding it to the parent; RecyclerView attaches the row itself.
        return new GrammarViewHolder(LayoutInflater.from(context).inflate(R.layout.lesson_grammar_item, parent, false));
    }

    @Override
    public void onBindViewHolder(GrammarViewHolder holder, int position) {
        LessonGrammarModel entry = items.get(position);
        holder.title.setText(entry.title);
        holder.desc.setText(entry.desc);
        // The line order is fixed: original, then transliteration, then translation. String
        // concatenation turns a null field into the text null on its line.
        holder.example1.setText(entry.exampleOriginalText1 + "\n" + entry.exampleTransliterateText1 + "\n" + entry.exampleTranslateText1);
        holder.example2.setText(entry.exampleOriginalText2 + "\n" + entry.exampleTransliterateText2 + "\n" + entry.exampleTranslateText2);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data is ready. The
        // field is final, so new data must go into this same list.
        return items == null ? 0 : items.size();
    }

    public static class GrammarViewHolder extends RecyclerView.ViewHolder {
        public final TextView title, desc, example1, example2;

        /**
         * Runs once per inflated row; looking the views up here keeps findViewById out of
         * onBindViewHolder.
         */
        public GrammarViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.grammar_title);
            desc = view.findViewById(R.id.grammar_desc);
            example1 = view.findViewById(R.id.grammar_example1);
            example2 = view.findViewById(R.id.grammar_example2);
        }
    }
}
