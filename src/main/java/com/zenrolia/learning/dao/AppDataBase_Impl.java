/*
 * Implements AppDataBase: the SQLite open helper, a change tracker over the seven entity tables,
 * table clearing, and the DAO getters. createOpenHelper wraps a DatabaseCallback, given this
 * database and version 3, in a RoomOpenHelper together with two fixed hash strings. It then builds
 * the platform helper under the configured database name. Each DAO getter creates its
 * implementation on first request, using double-checked locking on this, and keeps it in a
 * volatile field. clearAllTables deletes the rows of every table in DatabaseCallback.TABLES inside
 * one transaction, then checkpoints and compacts the file.
 */
package com.zenrolia.learning.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.lesson.dao.DailyPhrasesDao;
import app.lesson.dao.DailyPhrasesDaoImpl;
import app.lesson.dao.DatabaseCallback;
import app.lesson.dao.LessonDialogueDao;
import app.lesson.dao.LessonDialogueDaoImpl;
import app.lesson.dao.LessonGrammarDao;
import app.lesson.dao.LessonGrammarDaoImpl;
import app.lesson.dao.LessonWordsDao;
import app.lesson.dao.LessonWordsDaoImpl;
import app.lesson.dao.LessonsCatalogueDao;
import app.lesson.dao.LessonsCatalogueDaoImpl;
import app.lesson.dao.LettersDao;
import app.lesson.dao.LettersDaoImpl;
import app.lesson.dao.VideoPhrasesDao;
import app.lesson.dao.VideoPhrasesDaoImpl;

import java.util.HashMap;
import java.util.Set;

public final class AppDataBase_Impl extends AppDataBase {
    /**
     * The DAO fields stay null until their getter first runs; volatile lets the unlocked fast-path
     * read see a fully constructed DAO.
     */
    public volatile DailyPhrasesDao dailyPhrasesDao;

    public volatile LessonWordsDao lessonWordsDao;

    public volatile LessonsCatalogueDao lessonsCatalogueDao;

    public volatile VideoPhrasesDao videoPhrasesDao;

    public volatile LessonGrammarDao lessonGrammarDao;

    public volatile LessonDialogueDao lessonDialogueDao;

    public volatile LettersDao lettersDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new DatabaseCallback(this, 3), "1cfd47cdf91800fb235e5fbb95daea49", "693ff313239f24c7ddcb37535f6531d3");
        SupportSQLiteOpenHelper.Configuration.Builder config =
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        config.name(configuration.name);
        config.callback(openHelper);
        // The factory comes from the configuration, so the concrete SQLite helper is whatever the
        // Room builder set up.
        return configuration.sqliteOpenHelperFactory.create(config.build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Changes are reported only for these seven names, which match the entity classes in
        // AppDataBase. Both maps are empty, so no shadow tables or views are tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DailyPhrasesModel",
                "LessonsCatalogueModel", "LessonDialogueModel",
                "LessonWordsModel", "LessonGrammarModel",
                "VideoPhrasesModel", "LettersModel");
    }

    /**
     * Called by DatabaseCallback once the file is open: keeps the open database and starts the
     * change tracker, as RoomDatabase expects of its open helper.
     */
    public void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // If any DELETE fails, setTransactionSuccessful is skipped and endTransaction rolls back
        // every delete made so far.
        try {
            super.beginTransaction();
            for (String[] table : DatabaseCallback.TABLES) {
                // Each TABLES entry is an array whose first element is the table name.
                _db.execSQL("DELETE FROM `" + table[0] + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so the checkpoint happens even after a failed delete. VACUUM cannot
            // run inside a transaction, so it is skipped when the caller still holds an outer one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DailyPhrasesDao getDailyPhrasesDao() {
        // Fast path without the lock once the DAO exists; the same pattern repeats in every getter
        // below.
        if (dailyPhrasesDao != null) {
            return dailyPhrasesDao;
        } else {
            // The second null check inside the lock stops two threads that both saw null from
            // building two DAO instances.
            synchronized (this) {
                if (dailyPhrasesDao == null) {
                    dailyPhrasesDao = new DailyPhrasesDaoImpl(this);
                }
                return dailyPhrasesDao;
            }
        }
    }

    @Override
    public LessonWordsDao getLessonWordsDao() {
        if (lessonWordsDao != null) {
            return lessonWordsDao;
        } else {
            synchronized (this) {
                if (lessonWordsDao == null) {
                    lessonWordsDao = new LessonWordsDaoImpl(this);
                }
                return lessonWordsDao;
            }
        }
    }

    @Override
    public LessonsCatalogueDao getLessonsCatalogueDao() {
        if (lessonsCatalogueDao != null) {
            return lessonsCatalogueDao;
        } else {
            synchronized (this) {
                if (lessonsCatalogueDao == null) {
                    lessonsCatalogueDao = new LessonsCatalogueDaoImpl(this);
                }
                return lessonsCatalogueDao;
            }
        }
    }

    @Override
    public VideoPhrasesDao getVideoPhrasesDao() {
        if (videoPhrasesDao != null) {
            return videoPhrasesDao;
        } else {
            synchronized (this) {
                if (videoPhrasesDao == null) {
                    videoPhrasesDao = new VideoPhrasesDaoImpl(this);
                }
                return videoPhrasesDao;
            }
        }
    }

    @Override
    public LessonGrammarDao getLessonGrammarDao() {
        if (lessonGrammarDao != null) {
            return lessonGrammarDao;
        } else {
            synchronized (this) {
                if (lessonGrammarDao == null) {
                    lessonGrammarDao = new LessonGrammarDaoImpl(this);
                }
                return lessonGrammarDao;
            }
        }
    }

    @Override
    public LessonDialogueDao getLessonDialogueDao() {
        if (lessonDialogueDao != null) {
            return lessonDialogueDao;
        } else {
            synchronized (this) {
                if (lessonDialogueDao == null) {
                    lessonDialogueDao = new LessonDialogueDaoImpl(this);
                }
                return lessonDialogueDao;
            }
        }
    }

    /**
     * Follows the same once-only creation as the other getters; LettersDaoImpl is bound to this
     * database.
     */
    @Override
    public LettersDao getLettersDao() {
        if (lettersDao != null) {
            return lettersDao;
        } else {
            synchronized (this) {
                if (lettersDao == null) {
                    lettersDao = new LettersDaoImpl(this);
                }
                return lettersDao;
            }
        }
    }
}
