/*
 * Closes the daily phrases catalogue screen when the view this listener is set on is clicked, by
 * finishing the held activity.
 */
package app.listeners.player;

import android.view.View;

import com.zenrolia.learning.player.DailyPhrasesCatalogueActivity;

public class DailyPhrasesCloseListener implements View.OnClickListener {

    public final DailyPhrasesCatalogueActivity activity;

    public DailyPhrasesCloseListener(DailyPhrasesCatalogueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
