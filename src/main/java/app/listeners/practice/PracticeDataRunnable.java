/*
 * Loads the current category's phrases into the activity and then signals PracticeDataHandler. The
 * category is chosen by practiceType. The signal is sent only after the list has been stored,
 * which is why the handler can attach the card listeners as soon as it arrives.
 */
package app.listeners.practice;

import com.zenrolia.learning.R;
import com.zenrolia.learning.dao.AppDataBase;
import com.zenrolia.learning.practice.PracticeCatalogueActivity;

/**
 * Loads the phrases whose UnitName is the category's entry of R.array.practice_title_array, then
 * tells the handler.
 */
public class PracticeDataRunnable implements Runnable {
    public final PracticeCatalogueActivity activity;
    public final PracticeDataHandler handler;

    public PracticeDataRunnable(PracticeCatalogueActivity activity, PracticeDataHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // practiceType is used as an index into this array, so it must be between 0 and its
            // length minus 1.
            String[] units = activity.getResources().getStringArray(R.array.practice_title_array);
            // The result is stored in a shared field of the activity, which the card listeners
            // read later.
            activity.practiceList = AppDataBase.getInstance(activity).getDailyPhrasesDao().findDailyPhrasesByUnitName(units[activity.practiceType]);
            // Sent only when the query succeeded, after the field was written.
            handler.sendEmptyMessage(0);
        } catch (Exception e) {
            // Any failure is only printed; the handler is never told, so the card listeners stay
            // unattached.
            e.printStackTrace();
        }
    }
}
