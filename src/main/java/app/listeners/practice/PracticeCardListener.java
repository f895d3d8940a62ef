/*
 * Opens a practice screen over the category's loaded phrases. By default this is match practice,
 * or another screen class passed in. The phrases are read and serialised at tap time, so they must
 * have been loaded first.
 */
package app.listeners.practice;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.zenrolia.learning.player.MatchPracticeActivity;
import com.zenrolia.learning.practice.PracticeCatalogueActivity;

/**
 * Card four: match practice over the category's phrases, with the same three extras as the other
 * cards; card three opens writing practice the same way.
 */
public class PracticeCardListener implements View.OnClickListener {
    public final PracticeCatalogueActivity activity;
    /**
     * The activity class to start; it is fixed when the listener is built.
     */
    public final Class<?> screen;

    public PracticeCardListener(PracticeCatalogueActivity activity) {
        this(activity, MatchPracticeActivity.class);
    }

    public PracticeCardListener(PracticeCatalogueActivity activity, Class<?> screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, screen);
        // The key is passed on exactly as spelled, and the receiving screen must use the same
        // spelling.
        intent.putExtra("PRAME_TYPE", activity.practiceType);
        // Always 1 here, whichever screen is opened.
        intent.putExtra("PHRASES_TYPE", 1);
        // The list is serialised to JSON because the receiving screen reads it as a string extra.
        intent.putExtra("phrasesArray", new Gson().toJson(PracticeCatalogueActivity.getPracticeList(activity)));
        activity.startActivity(intent);
    }
}
