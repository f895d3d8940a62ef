/*
 * Hands the list, context and RecyclerView to LessonLineAdapter, and supplies each
 * LessonWordsModel's three texts to it.
 */
package app.lesson.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LessonWordsModel;

import java.util.List;

/**
 * The lesson's words, a word a row.
 */
public class WordsAdapter extends LessonLineAdapter<LessonWordsModel> {

    public WordsAdapter(List<LessonWordsModel> items, Context context, RecyclerView recyclerView) {
        super(items, context, recyclerView);
    }

    @Override
    public String[] texts(LessonWordsModel word) {
        // Builds a new array on every call, in the order original, transliteration, translation.
        return new String[]{word.getOriginalText(), word.getTransliterateText(), word.getTranslateText()};
    }
}
