/*
 * Reads all letters from the app database through its letters DAO and hands them to the fragment.
 * Any exception is printed, and the fragment's letters stay as they were.
 */
package app.hangul.ui;

import com.zenrolia.learning.dao.AppDataBase;

import app.lesson.dao.LettersDao;

public class LoadItemsTask implements Runnable {

    public final ContentFragment fragment;

    public LoadItemsTask(ContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            LettersDao dao = AppDataBase.getInstance(fragment.getContext()).getLettersDao();
            ContentFragment.setLetters(fragment, dao.getAll());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
