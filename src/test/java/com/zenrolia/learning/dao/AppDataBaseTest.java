/*
 * Clears the AppDataBase singleton and opens it on the test application. It then runs two DAO
 * queries, each on a worker thread, checking a known first letter, a known phrase and an unknown
 * unit.
 */
package com.zenrolia.learning.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model.DailyPhrasesModel;
import app.model.LettersModel;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shipped database asset opens through AppDataBase and its DAOs read its rows. */
@RunWith(RobolectricTestRunner.class)
public class AppDataBaseTest {

    // Room refuses the main thread, so each query runs on a worker thread as the app's loaders do.
    private static <T> T onWorker(Callable<T> query) throws Exception {
        // Each call gets a new single-thread executor; get() blocks until the query ends and
        // rethrows its failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    @Test
    public void daoQueriesReturnRowsOfTheShippedAsset() throws Exception {
        AppDataBase.instance = null;
        AppDataBase db = AppDataBase.getInstance(RuntimeEnvironment.getApplication());

        List<LettersModel> letters = onWorker(() -> db.getLettersDao().getAll());
        assertTrue(letters.size() >= 1);
        // Relies on getAll returning this letter first.
        assertEquals("ㅏ", letters.get(0).getLetter());

        List<DailyPhrasesModel> phrases = onWorker(() -> db.getDailyPhrasesDao().findDailyPhrasesByUnitName("greetings"));
        assertEquals("안녕하세요", phrases.get(0).getDetailOriginalText());
        // An unknown unit name gives an empty list, not null.
        assertTrue(onWorker(() -> db.getDailyPhrasesDao().findDailyPhrasesByUnitName("no such unit")).isEmpty());
    }
}
