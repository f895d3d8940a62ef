/*
 * Loader for the batchim screen. It reads all letters through the database's letters DAO, stores
 * them on the activity, and only then sends message 0 to the activity's handler so the list can be
 * built there. If the read throws, no message is sent.
 */
package app.hangul.ui;

import android.util.Log;

import com.zenrolia.learning.dao.AppDataBase;
import com.zenrolia.learning.hangul.HangulBatchimActivity;

import app.lesson.dao.LettersDao;

public class LoadBatchimRunnable implements Runnable {
    public final HangulBatchimActivity activity;

    public LoadBatchimRunnable(HangulBatchimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            LettersDao letterDao = AppDataBase.getInstance(this.activity).getLettersDao();
            activity.items = letterDao.getAll();
            Log.i("HangulBatchimActivity", activity.items.toString());
            activity.handler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
