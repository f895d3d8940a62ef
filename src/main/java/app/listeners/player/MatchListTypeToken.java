package app.listeners.player;

import com.zenrolia.learning.player.MatchPracticeActivity;

import app.model.DailyPhrasesModel;

import d.e.d.c.a_2;

import java.util.List;

/**
 * Subclassing with the concrete List<DailyPhrasesModel> argument keeps that type readable at
 * runtime through getGenericSuperclass.
 */
public class MatchListTypeToken extends a_2<List<DailyPhrasesModel>> {
    public final MatchPracticeActivity activity;


    public MatchListTypeToken(MatchPracticeActivity matchPracticeActivity) {
        this.activity = matchPracticeActivity;
    }
}
