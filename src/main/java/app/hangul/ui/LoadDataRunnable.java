/*
 * Reads all letters from the database on whichever thread runs this. It stores them on the detail
 * activity, then sends empty message 0 to the activity's messageHandler. Failures are printed and
 * no message is sent, so the handler hears only of a successful load.
 */
package app.hangul.ui;

import android.util.Log;

import app.lesson.dao.LettersDao;
import com.zenrolia.learning.dao.AppDataBase;
import com.zenrolia.learning.hangul.HangulVowelConsonantsDetailActivity;

public class LoadDataRunnable implements Runnable{
  public final HangulVowelConsonantsDetailActivity activity;

  public LoadDataRunnable(HangulVowelConsonantsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    try {
      LettersDao dao = AppDataBase.getInstance(activity).getLettersDao();
      HangulVowelConsonantsDetailActivity.setLetters(activity, dao.getAll());
      Log.i( "HangulVowelConsonantsDetailActivity",HangulVowelConsonantsDetailActivity.getLetters(activity).toString());
      activity.messageHandler.sendEmptyMessage(0);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
