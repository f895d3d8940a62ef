/*
 * Declares the Room database over seven lesson-content entity tables and hands out a single shared
 * instance. getInstance builds it lazily, with double-checked locking on the class. The database
 * file is named "sample.db" and is copied from a bundled asset when the file does not yet exist. A
 * version change without a migration drops and recreates the database. Table access goes through
 * the abstract DAO getters, which AppDataBase_Impl implements.
 */
package com.zenrolia.learning.dao;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import android.content.Context;
import android.util.Log;

import app.lesson.dao.DailyPhrasesDao;
import app.lesson.dao.LessonDialogueDao;
import app.lesson.dao.LessonGrammarDao;
import app.lesson.dao.LessonWordsDao;
import app.lesson.dao.LessonsCatalogueDao;
import app.lesson.dao.LettersDao;
import app.lesson.dao.VideoPhrasesDao;
import app.model.DailyPhrasesModel;
import app.model.LessonDialogueModel;
import app.model.LessonGrammarModel;
import app.model.LessonWordsModel;
import app.model.LessonsCatalogueModel;
import app.model.LettersModel;
import app.model.VideoPhrasesModel;

/**
 * Version 3 here is the same number AppDataBase_Impl passes to its DatabaseCallback; a schema
 * change needs both raised together.
 */
@Database(
        entities = {DailyPhrasesModel.class, LessonsCatalogueModel.class,
                LessonDialogueModel.class, LessonWordsModel.class,
                LessonGrammarModel.class, VideoPhrasesModel.class,
                LettersModel.class
        },
        version = 3, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    // Volatile so that a thread reading it outside the lock sees a fully built database, not a
    // partly constructed one.
    public static volatile AppDataBase instance;

    public abstract DailyPhrasesDao getDailyPhrasesDao();

    public abstract LessonDialogueDao getLessonDialogueDao();

    public abstract LessonGrammarDao getLessonGrammarDao();

    public abstract LessonWordsDao getLessonWordsDao();

    public abstract LessonsCatalogueDao getLessonsCatalogueDao();

    public abstract LettersDao getLettersDao();

    public abstract VideoPhrasesDao getVideoPhrasesDao();

    public static AppDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    // The application context is used so the long-lived instance holds no
                    // reference to the activity that first asked for it.
                    RoomDatabase.Builder<AppDataBase> databaseBuilder = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "sample.db");
                    // Prepopulated from the bundled database asset
                    databaseBuilder.createFromAsset("database/koreanbookbeginner.db");
                    // With no migrations registered, any version mismatch recreates the tables and
                    // loses rows written since install.
                    databaseBuilder.fallbackToDestructiveMigration();
                    instance = databaseBuilder.build();
                    Log.i("AppDataBase", "instance create" + instance);
                }
            }
        }
        return instance;
    }

}
