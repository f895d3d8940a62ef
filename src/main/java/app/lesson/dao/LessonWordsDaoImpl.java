/*
 * Returns the LessonWordsModel rows whose lesson_words_tag equals the argument, each as a new
 * LessonWordsModel. The id is set directly and the other seven values go through setters. Indices
 * are resolved once before the cursor loop, and the cursor and pooled statement are freed in the
 * finally block.
 */
package app.lesson.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.model.LessonWordsModel;

import java.util.ArrayList;
import java.util.List;

public final class LessonWordsDaoImpl implements LessonWordsDao {
  /**
   * Database used by the query below, supplied once through the constructor.
   */
  public final RoomDatabase __db;

  public LessonWordsDaoImpl(RoomDatabase database) {
    this.__db = database;
  }

  @Override
  public List<LessonWordsModel> findLessonWordsByTag(String tag) {
    final String sql = "SELECT * FROM LessonWordsModel WHERE lesson_words_tag =?";
    RoomSQLiteQuery _argStatement = RoomSQLiteQuery.acquire(sql, 1);
    // Binding null turns the filter into lesson_words_tag = NULL, which no row satisfies, so the
    // list comes back empty.
    if (tag == null) {
      _argStatement.bindNull(1);
    } else {
      _argStatement.bindString(1, tag);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor into memory and without a cancellation signal.
    Cursor _cursor = DBUtil.query(__db, _argStatement, false, null);
    try {
      int idColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // This is the filtered column, so for a non-null tag each item's wordsTag compares equal to
      // the argument.
      int wordsTagColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_words_tag");
      int originalTextColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "word_original_text");
      int translateTextColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "word_translate_text");
      int transliterateTextColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "word_transliterate_text");
      int wordOrderColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "word_order");
      int startTimeColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "word_start_time");
      int endTimeColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "word_end_time");
      final List<LessonWordsModel> _result = new ArrayList<LessonWordsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LessonWordsModel _item;
        _item = new LessonWordsModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(idColumnIndex);
        _item.id = _tmpId;
        final String _tmpWordsTag;
        _tmpWordsTag = _cursor.getString(wordsTagColumnIndex);
        // Values go through setters here, so whatever those setters do runs once per row during
        // mapping.
        _item.setWordsTag(_tmpWordsTag);
        final String _tmpOriginalText;
        _tmpOriginalText = _cursor.getString(originalTextColumnIndex);
        _item.setOriginalText(_tmpOriginalText);
        final String _tmpTranslateText;
        _tmpTranslateText = _cursor.getString(translateTextColumnIndex);
        _item.setTranslateText(_tmpTranslateText);
        final String _tmpTransliterateText;
        _tmpTransliterateText = _cursor.getString(transliterateTextColumnIndex);
        _item.setTransliterateText(_tmpTransliterateText);
        // Order and times stay text; no ORDER BY is applied, so the list keeps SQLite's row order.
        final String _tmpWordOrder;
        _tmpWordOrder = _cursor.getString(wordOrderColumnIndex);
        _item.setWordOrder(_tmpWordOrder);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(startTimeColumnIndex);
        _item.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(endTimeColumnIndex);
        _item.setEndTime(_tmpEndTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _argStatement.release();
    }
  }
}
