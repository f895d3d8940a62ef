/*
 * Click handler for the first card. It starts PlayerListActivity with the current phrase type, a
 * PHRASES_TYPE of 0 and the activity's phrase list, which Gson turns into JSON.
 */
package app.listeners.player;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import com.zenrolia.learning.player.DailyPhrasesCatalogueActivity;
import com.zenrolia.learning.player.PlayerListActivity;

public class OpenPlayerListClickListener implements View.OnClickListener {
    public final CatalogueHandler owner;

    public OpenPlayerListClickListener(CatalogueHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.owner.activity, PlayerListActivity.class);
        intent.putExtra("PRAME_TYPE", this.owner.activity.phraseType);
        intent.putExtra("PHRASES_TYPE", 0);
        // The list is read when the card is clicked, so it is whatever the loader last stored.
        intent.putExtra("phrasesArray", new Gson().toJson(DailyPhrasesCatalogueActivity.getPhrases(this.owner.activity)));
        this.owner.activity.startActivity(intent);
    }
}
