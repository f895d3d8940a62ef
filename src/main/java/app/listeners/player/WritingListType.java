package app.listeners.player;

import com.zenrolia.learning.player.WritingPracticeActivity;

import app.model.DailyPhrasesModel;

import d.e.d.c.a_2;

import java.util.List;

/**
 * Fixes the type argument of a_2 to List<DailyPhrasesModel> and keeps the activity it was made
 * for.
 */
public class WritingListType extends a_2<List<DailyPhrasesModel>> {
    public WritingListType(WritingPracticeActivity activity) {
        this.activity = activity;
    }

    public final WritingPracticeActivity activity;
}
