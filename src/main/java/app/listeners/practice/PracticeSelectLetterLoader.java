/*
 * Background task that reads every letter from the app database into the activity's letterList. It
 * then signals the activity's handler so the screen is built on the handler's thread.
 */
package app.listeners.practice;

import android.util.Log;

import com.zenrolia.learning.dao.AppDataBase;
import com.zenrolia.learning.practice.PracticeSelectRightLetterTwoActivity;

import app.lesson.dao.LettersDao;

public class PracticeSelectLetterLoader implements Runnable {

    public final PracticeSelectRightLetterTwoActivity activity;

    public PracticeSelectLetterLoader(PracticeSelectRightLetterTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            LettersDao lettersDao = AppDataBase.getInstance(activity).getLettersDao();
            activity.letterList = lettersDao.getAll();
            Log.i("PracticeSelectRightLetterTwoActivity", activity.letterList.toString());
            // This message is sent only after letterList is assigned. A failure earlier prints its
            // trace and sends no message.
            activity.handler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
