/*
 * Runs as a task that reads every letter from the database into the activity's letter list, logs
 * the list, and then signals the activity's handler.
 */
package app.listeners.practice;

import android.util.Log;

import com.zenrolia.learning.dao.AppDataBase;
import com.zenrolia.learning.practice.PracticeTranslateThisSentenceFourActivity;

import app.lesson.dao.LettersDao;

public class LoadPracticeDataTask implements Runnable {

    public final PracticeTranslateThisSentenceFourActivity activity;

    public LoadPracticeDataTask(PracticeTranslateThisSentenceFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            LettersDao lettersDao = AppDataBase.getInstance(activity).getLettersDao();

            PracticeTranslateThisSentenceFourActivity.setLetterList(activity, lettersDao.getAll());
            Log.i("PracticeTranslateThisSentenceFourActivity", PracticeTranslateThisSentenceFourActivity.getLetterList(activity).toString());

            // the handler sets up the screen once the letters are loaded
            activity.handler.sendEmptyMessage(0);
        } catch (Exception e) {
            // On any failure the message is never sent, so the screen setup that depends on it
            // does not run.
            e.printStackTrace();
        }

    }

}
