/*
 * Builds every DDL statement and every expected schema from the one TABLES array, so the create,
 * drop and validate paths always agree on table and column names. createAllTables and
 * dropAllTables each loop over the array and issue one statement per table. onValidateSchema
 * rebuilds a TableInfo for each table and compares it with what TableInfo.read finds in the file.
 * onOpen passes the opened database on to AppDataBase_Impl. To add or rename a column, edit one
 * row of TABLES; all three paths then follow.
 */
package app.lesson.dao;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenrolia.learning.dao.AppDataBase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's open-helper delegate for the seven tables: creates, drops and validates them. RoomOpenHelper
 * itself writes and checks the identity hash in room_master_table.
 */
public final class DatabaseCallback extends RoomOpenHelper.Delegate {
    /**
     * Each table's name, then its columns after the INTEGER NOT NULL primary key `id`; all of them
     * are nullable TEXT, in the order of the schema.
     */
    public static final String[][] TABLES = {
            {"DailyPhrasesModel", "DetailImage", "DetailVideo", "DetailVoice", "DetailOriginalText", "DetailTranslateText", "DetailTranscriptionText", "UnitName"},
            {"LessonsCatalogueModel", "chapter", "lesson_image_url", "lesson_title", "lesson_grammar_title", "lesson_dialog_audio_url", "lesson_words_audio_url", "lesson_dialog_tag", "lesson_exercise_tag", "lesson_words_tag", "lesson_grammar_tag"},
            {"LessonDialogueModel", "dialog_original_text", "dialog_translate_text", "dialog_transliterate_text", "dialog_start_time", "dialog_end_time", "role_flag", "dialog_order", "lesson_dialog_tag"},
            {"LessonWordsModel", "lesson_words_tag", "word_original_text", "word_translate_text", "word_transliterate_text", "word_order", "word_start_time", "word_end_time"},
            {"LessonGrammarModel", "grammar_title", "grammar_desc", "grammar_ex_original_text1", "grammar_ex_translate_text1", "grammar_ex_transliterate_text1", "grammar_example_audio_url1", "grammar_ex_original_text2", "grammar_ex_translate_text2", "grammar_ex_transliterate_text2", "grammar_example_audio_url2", "grammar_order", "lesson_grammar_tag"},
            {"VideoPhrasesModel", "DetailVoice", "DetailVideo", "DetailImage", "DetailKoreanText", "DetailTranslateText", "DetailTranscriptionText", "UnitName", "DetailImageUrl", "DetailVideoUrl"},
            {"LettersModel", "letter", "letterImage", "letterSpell", "letterFVoice", "letterSVoice", "letterVoice", "letterExamplesOriginal", "letterExamplesOriginalVoice", "letterExamplesTranslate", "letterSpellSkill", "letterNameVoice", "letterName", "letterExamplesOriginal2", "letterExamplesOriginalVoice2", "letterExamplesTranslate2", "letterExamplesOriginal3", "letterExamplesOriginalVoice3", "letterExamplesTranslate3"}
    };

    /**
     * Kept only so onOpen can forward the opened database to it.
     */
    public final AppDataBase_Impl database;

    public DatabaseCallback(AppDataBase_Impl database, int version) {
        // version is the schema version handed to RoomOpenHelper.Delegate.
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
            // Example: the LessonWordsModel row yields CREATE TABLE IF NOT EXISTS
            // `LessonWordsModel` (`id` INTEGER NOT NULL, `lesson_words_tag` TEXT, … ,
            // `word_end_time` TEXT, PRIMARY KEY(`id`)). IF NOT EXISTS makes a repeat call harmless
            // for tables that already exist.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `" + table[0] + "` (`id` INTEGER NOT NULL");
            for (int i = 1; i < table.length; i++) {
                // Every column after id is written as plain TEXT with no constraint, which is what
                // onValidateSchema expects to find.
                sql.append(", `").append(table[i]).append("` TEXT");
            }
            db.execSQL(sql.append(", PRIMARY KEY(`id`))").toString());
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
            // IF EXISTS lets this run on a file that lacks some of the tables.
            db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Opening forwards the database and does nothing else.
        database.onOpened(db);
    }

    /**
     * Compares each table in the file with the schema above; the first that differs makes the
     * result invalid, with what was expected and what was found.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
            HashMap<String, TableInfo.Column> columns = new HashMap<>();
            // The expected id column is INTEGER, not null, at primary-key position 1. Every other
            // column is TEXT, nullable and outside the key (position 0), matching what
            // createAllTables writes.
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
            for (int i = 1; i < table.length; i++) {
                columns.put(table[i], new TableInfo.Column(table[i], "TEXT", false, 0));
            }
            // The empty sets mean the schema declares no foreign keys and no indices for any
            // table.
            TableInfo expected = new TableInfo(table[0], columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            // A table missing from the file reads back with no columns, so it fails the comparison
            // below.
            TableInfo existing = TableInfo.read(db, table[0]);
            if (!expected.equals(existing)) {
                // Returning on the first mismatch leaves later tables unchecked. The message names
                // the table and the class app.model.<table>, then prints both descriptions.
                return new RoomOpenHelper.ValidationResult(false, table[0] + "(app.model." + table[0] + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }
        // Reached only when all seven tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
