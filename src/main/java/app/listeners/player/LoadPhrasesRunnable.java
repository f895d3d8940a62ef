/*
 * Task that loads the phrases for the activity's current type from the database and then signals
 * the activity's UI handler.
 */
package app.listeners.player;

import com.zenrolia.learning.R;
import com.zenrolia.learning.dao.AppDataBase;
import com.zenrolia.learning.player.DailyPhrasesCatalogueActivity;

import app.lesson.dao.DailyPhrasesDao;

public class LoadPhrasesRunnable implements Runnable {
    public final DailyPhrasesCatalogueActivity activity;

    public LoadPhrasesRunnable(DailyPhrasesCatalogueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String[] typeOptions = this.activity.getResources().getStringArray(R.array.daily_phrase_units);
            DailyPhrasesDao dao = AppDataBase.getInstance(this.activity).getDailyPhrasesDao();
            // phraseType indexes the daily_phrase_units array, so index 2 picks the third unit
            // name, whose phrases are stored on the activity.
            DailyPhrasesCatalogueActivity.setPhrases(this.activity, dao.findDailyPhrasesByUnitName(typeOptions[this.activity.phraseType]));
            // The signal is sent only after the phrases are stored, and any exception skips it.
            this.activity.uiHandler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
