/*
 * Background task that loads every letter from the app database into the activity and logs the
 * list. It then sends an empty message to the activity's handler, which builds the board.
 */
package app.listeners.practice;

import android.util.Log;

import com.zenrolia.learning.dao.AppDataBase;
import com.zenrolia.learning.practice.PracticeTapThePairsThreeActivity;

import app.lesson.dao.LettersDao;

public class PracticeTapPairsLoader implements Runnable {

    public final PracticeTapThePairsThreeActivity activity;

    public PracticeTapPairsLoader(PracticeTapThePairsThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            LettersDao lettersDao = AppDataBase.getInstance(activity).getLettersDao();
            PracticeTapThePairsThreeActivity.setLetterList(activity, lettersDao.getAll());
            Log.i("PracticeTapThePairsThreeActivity", PracticeTapThePairsThreeActivity.getLetterList(activity).toString());     //查看单词list

            // The message is sent after the list is stored, so the handler works with the loaded
            // letters. An exception earlier prints its trace, and no message is sent.
            activity.handler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
