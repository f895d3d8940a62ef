package app.listeners.player;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import com.zenrolia.learning.player.DailyPhrasesCatalogueActivity;
import com.zenrolia.learning.player.WritingPracticeActivity;

/**
 * Click handler for the writing-practice card. It starts WritingPracticeActivity with the current
 * phrase type, a PHRASES_TYPE of 0 and the activity's phrase list, which Gson turns into JSON.
 */
public class WritingPracticeClickListener implements View.OnClickListener {
    public final CatalogueHandler owner;

    public WritingPracticeClickListener(CatalogueHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.owner.activity, WritingPracticeActivity.class);
        intent.putExtra("PRAME_TYPE", this.owner.activity.phraseType);
        intent.putExtra("PHRASES_TYPE", 0);
        // The list is read when the card is clicked, so it holds whatever the loader last stored.
        intent.putExtra("phrasesArray", new Gson().toJson(DailyPhrasesCatalogueActivity.getPhrases(this.owner.activity)));
        this.owner.activity.startActivity(intent);
    }
}
