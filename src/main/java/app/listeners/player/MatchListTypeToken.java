/*
 * Gson type token for a List of DailyPhrasesModel, so a JSON array can be parsed into that generic
 * type; it also keeps the practice activity.
 */
package app.listeners.player;

import com.zenrolia.learning.player.MatchPracticeActivity;

import app.model.DailyPhrasesModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MatchListTypeToken extends TypeToken<List<DailyPhrasesModel>> {
    public final MatchPracticeActivity activity;


    public MatchListTypeToken(MatchPracticeActivity matchPracticeActivity) {
        this.activity = matchPracticeActivity;
    }
}
