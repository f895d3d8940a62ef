/*
 * A Gson type token that captures List<DailyPhrasesModel>, so a JSON array can be parsed into
 * phrase models despite generic erasure; the activity reference is only stored.
 */
package app.listeners.player;

import com.zenrolia.learning.player.DailyPhrasesPronunciationPraticeActivity;

import com.google.gson.reflect.TypeToken;

import app.model.DailyPhrasesModel;

import java.util.List;

public class PhraseListTypeToken extends TypeToken<List<DailyPhrasesModel>> {
    public final DailyPhrasesPronunciationPraticeActivity activity;

    public PhraseListTypeToken(DailyPhrasesPronunciationPraticeActivity activity) {
        this.activity = activity;
    }
}
