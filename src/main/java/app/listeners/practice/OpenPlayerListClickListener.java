/*
 * Opens the player list screen from the practice catalogue, passing the catalogue activity's
 * practice type, a fixed phrases type of 1 and the current practice list serialized by Gson.
 */
package app.listeners.practice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import com.zenrolia.learning.player.PlayerListActivity;
import com.zenrolia.learning.practice.PracticeCatalogueActivity;

public class OpenPlayerListClickListener implements View.OnClickListener {

    public final PracticeDataHandler handler;

    public OpenPlayerListClickListener(PracticeDataHandler handler){
        this.handler=handler;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onClick(final View v) {


        Log.i("PracticeCatalogueActivity", "index:"+handler.activity.practiceType);
        Intent intent = new Intent(handler.activity, PlayerListActivity.class);
        intent.putExtra("PRAME_TYPE", handler.activity.practiceType);
        intent.putExtra("PHRASES_TYPE", 1);
        Gson gson = new Gson();
        // The list travels as a JSON string extra under phrasesArray, so the receiving screen has
        // to parse it back with Gson.
        String jsonText = gson.toJson(PracticeCatalogueActivity.getPracticeList(handler.activity));
        intent.putExtra("phrasesArray", jsonText);
        handler.activity.startActivity(intent);

    }

}
