/*
 * Reads all letters from the app database, stores them on the activity and then sends an empty
 * message with what 0 to the activity's handler to signal that the list is ready.
 */
package app.listeners.practice;

import android.util.Log;

import app.lesson.dao.LettersDao;

import com.zenrolia.learning.dao.AppDataBase;
import com.zenrolia.learning.practice.PracticeWhatYouListenLetterOneActivity;

public class LoadLettersRunnable implements Runnable {
    public final PracticeWhatYouListenLetterOneActivity activity;

    public LoadLettersRunnable(PracticeWhatYouListenLetterOneActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {

        try{
            AppDataBase db = AppDataBase.getInstance(activity);
            LettersDao dao = db.getLettersDao();
            PracticeWhatYouListenLetterOneActivity.setLetters(activity, dao.getAll());

            Log.i("PracticeWhatYouListenLetterOneActivity", PracticeWhatYouListenLetterOneActivity.getLetters(activity).toString());

            // The message goes out only after setLetters, so the handler sees the loaded list; any
            // exception, including one from the log call, is printed and no message is sent.
            activity.handler.sendEmptyMessage(0);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}
