package app.listeners.practice;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.zenrolia.learning.player.MatchPracticeActivity;
import com.zenrolia.learning.practice.PracticeCatalogueActivity;

/**
 * Card four: match practice over the category's phrases, with the same three extras as the other
 * cards.
 */
public class PracticeCardListener implements View.OnClickListener {
    public final PracticeCatalogueActivity activity;

    public PracticeCardListener(PracticeCatalogueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MatchPracticeActivity.class);
        intent.putExtra("PRAME_TYPE", activity.practiceType);
        intent.putExtra("PHRASES_TYPE", 1);
        intent.putExtra("phrasesArray", new Gson().toJson(PracticeCatalogueActivity.getPracticeList(activity)));
        activity.startActivity(intent);
    }
}
