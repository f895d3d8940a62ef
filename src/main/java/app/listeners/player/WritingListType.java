package app.listeners.player;

import com.zenrolia.learning.player.WritingPracticeActivity;

import app.model.DailyPhrasesModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Fixes the type argument of TypeToken to List<DailyPhrasesModel> and keeps the activity it was made
 * for.
 */
public class WritingListType extends TypeToken<List<DailyPhrasesModel>> {
    public WritingListType(WritingPracticeActivity activity) {
        this.activity = activity;
    }

    public final WritingPracticeActivity activity;
}
