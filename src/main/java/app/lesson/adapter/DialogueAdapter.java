/*
 * Supplies LessonLineAdapter with each dialogue line's three texts; the speaker's roleFlag is
 * prefixed to the original, so a line with roleFlag A reads "A: " followed by its text.
 */
package app.lesson.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LessonDialogueModel;

import java.util.List;

/**
 * The lesson's dialogue, a line a row with its speaker.
 */
public class DialogueAdapter extends LessonLineAdapter<LessonDialogueModel> {

    public DialogueAdapter(List<LessonDialogueModel> items, Context context, RecyclerView recyclerView) {
        super(items, context, recyclerView);
    }

    @Override
    public String[] texts(LessonDialogueModel line) {
        return new String[]{line.roleFlag + ": " + line.originalText, line.transliterateText, line.translateText};
    }
}
