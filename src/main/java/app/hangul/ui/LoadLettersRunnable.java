/*
 * Run on a worker thread, it fetches all rows through the letters DAO and hands them to the
 * fragment through setLetterList; any exception, including the database's, is caught here.
 */
package app.hangul.ui;

import com.zenrolia.learning.dao.AppDataBase;

/**
 * Reads every letter for letter chart 2 off the main thread. A failure is printed and the list
 * stays unset.
 */
public class LoadLettersRunnable implements Runnable {
    public final ContentFragmentSecond fragment;

    public LoadLettersRunnable(ContentFragmentSecond fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            ContentFragmentSecond.setLetterList(fragment, AppDataBase.getInstance(fragment.getContext()).getLettersDao().getAll());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
