/*
 * Returns every LessonGrammarModel row whose lesson_grammar_tag matches the argument, each copied
 * into a new LessonGrammarModel. Each entry holds a title, a description and two example sets,
 * each with original, translated and transliterated text and an audio address, read from thirteen
 * columns. The cursor and the pooled statement are released in the finally block, so an exception
 * while reading rows does not leave them held.
 */
package app.lesson.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.model.LessonGrammarModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps LessonGrammarModel rows to LessonGrammarModel objects by setting public fields one at a
 * time.
 */
public final class LessonGrammarDaoImpl implements LessonGrammarDao {
  /**
   * Database this DAO queries; assigned once in the constructor and never replaced.
   */
  public final RoomDatabase __db;

  public LessonGrammarDaoImpl(RoomDatabase database) {
    this.__db = database;
  }

  @Override
  public List<LessonGrammarModel> findLessonGrammarByTag(String tag) {
    final String sql = "SELECT * FROM LessonGrammarModel WHERE lesson_grammar_tag =?";
    // Acquires a reusable statement from Room's pool with one bind slot; it stays valid only until
    // release runs in the finally block.
    RoomSQLiteQuery _argStatement = RoomSQLiteQuery.acquire(sql, 1);
    // With a null tag the WHERE test becomes lesson_grammar_tag = NULL, which matches nothing, so
    // an empty list comes back rather than an error.
    if (tag == null) {
      _argStatement.bindNull(1);
    } else {
      _argStatement.bindString(1, tag);
    }
    // Room rejects this synchronous query if the current thread is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, _argStatement, false, null);
    try {
      // All thirteen indices are looked up before the loop; any column absent from the table makes
      // getColumnIndexOrThrow throw, which ends the call before a row is mapped.
      int idColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int titleColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_title");
      int descColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_desc");
      // The two example sets use parallel columns ending in 1 and 2; the audio columns use the
      // longer grammar_example_ prefix, while the text columns use grammar_ex_.
      int exampleOriginalText1ColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_ex_original_text1");
      int exampleTranslateText1ColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_ex_translate_text1");
      int exampleTransliterateText1ColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_ex_transliterate_text1");
      int exampleAudioUrl1ColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_example_audio_url1");
      int exampleOriginalText2ColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_ex_original_text2");
      int exampleTranslateText2ColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_ex_translate_text2");
      int exampleTransliterateText2ColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_ex_transliterate_text2");
      int exampleAudioUrl2ColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_example_audio_url2");
      int orderColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_order");
      int lessonGrammarTagColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_grammar_tag");
      // Sized from getCount, so adding the rows never forces the list to grow.
      final List<LessonGrammarModel> _result = new ArrayList<LessonGrammarModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LessonGrammarModel _item;
        _item = new LessonGrammarModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(idColumnIndex);
        _item.id = _tmpId;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(titleColumnIndex);
        _item.title = _tmpTitle;
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(descColumnIndex);
        _item.desc = _tmpDesc;
        final String _tmpExampleOriginalText1;
        _tmpExampleOriginalText1 = _cursor.getString(exampleOriginalText1ColumnIndex);
        _item.exampleOriginalText1 = _tmpExampleOriginalText1;
        final String _tmpExampleTranslateText1;
        _tmpExampleTranslateText1 = _cursor.getString(exampleTranslateText1ColumnIndex);
        _item.exampleTranslateText1 = _tmpExampleTranslateText1;
        final String _tmpExampleTransliterateText1;
        _tmpExampleTransliterateText1 = _cursor.getString(exampleTransliterateText1ColumnIndex);
        _item.exampleTransliterateText1 = _tmpExampleTransliterateText1;
        final String _tmpExampleAudioUrl1;
        _tmpExampleAudioUrl1 = _cursor.getString(exampleAudioUrl1ColumnIndex);
        _item.exampleAudioUrl1 = _tmpExampleAudioUrl1;
        final String _tmpExampleOriginalText2;
        _tmpExampleOriginalText2 = _cursor.getString(exampleOriginalText2ColumnIndex);
        _item.exampleOriginalText2 = _tmpExampleOriginalText2;
        final String _tmpExampleTranslateText2;
        _tmpExampleTranslateText2 = _cursor.getString(exampleTranslateText2ColumnIndex);
        _item.exampleTranslateText2 = _tmpExampleTranslateText2;
        final String _tmpExampleTransliterateText2;
        _tmpExampleTransliterateText2 = _cursor.getString(exampleTransliterateText2ColumnIndex);
        _item.exampleTransliterateText2 = _tmpExampleTransliterateText2;
        final String _tmpExampleAudioUrl2;
        _tmpExampleAudioUrl2 = _cursor.getString(exampleAudioUrl2ColumnIndex);
        _item.exampleAudioUrl2 = _tmpExampleAudioUrl2;
        // grammar_order is kept as a String and the query has no ORDER BY, so list order follows
        // SQLite, and sorting this field as text would place "10" ahead of "2".
        final String _tmpOrder;
        _tmpOrder = _cursor.getString(orderColumnIndex);
        _item.order = _tmpOrder;
        final String _tmpLessonGrammarTag;
        _tmpLessonGrammarTag = _cursor.getString(lessonGrammarTagColumnIndex);
        _item.lessonGrammarTag = _tmpLessonGrammarTag;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _argStatement.release();
    }
  }
}
