package app.lesson.dao;

import a.t.b.b_2;
import a.t.b.c_2;
import a.t.r;
import a.t.u;

import android.database.Cursor;

import app.model.LessonGrammarEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps LessonGrammarModel rows to LessonGrammarEntry objects by setting public fields one at a
 * time.
 */
public final class LessonGrammarDaoImpl implements LessonGrammarDao {
  public final r __db;

  public LessonGrammarDaoImpl(r database) {
    this.__db = database;
  }

  @Override
  public List<LessonGrammarEntry> findLessonGrammarByTag(String tag) {
    // There is no ORDER BY, so the row order is not fixed by the query. The tag fills only the
    // single ?, index 1.
    final String sql = "SELECT * FROM LessonGrammarModel WHERE lesson_grammar_tag =?";
    u _argStatement = u.a(sql, 1);
    // Null and non-null tags take separate calls, and both bind index 1.
    if (tag == null) {
      _argStatement.a(1);
    } else {
      _argStatement.a(1, tag);
    }
    __db.b();
    Cursor _cursor = c_2.a(__db, _argStatement, false, null);
    try {
      // Indexes are resolved by name once, before the loop, so the table's column order does not
      // matter.
      int idColumnIndex = b_2.a(_cursor, "id");
      int titleColumnIndex = b_2.a(_cursor, "grammar_title");
      int descColumnIndex = b_2.a(_cursor, "grammar_desc");
      // Each row carries exactly two example sets, with suffixes 1 and 2. Each set has an original
      // text, a translation, a transliteration and an audio URL.
      int exampleOriginalText1ColumnIndex = b_2.a(_cursor, "grammar_ex_original_text1");
      int exampleTranslateText1ColumnIndex = b_2.a(_cursor, "grammar_ex_translate_text1");
      int exampleTransliterateText1ColumnIndex = b_2.a(_cursor, "grammar_ex_transliterate_text1");
      // The audio columns are named grammar_example_audio_url1 and grammar_example_audio_url2, not
      // grammar_ex_*, unlike the other example columns.
      int exampleAudioUrl1ColumnIndex = b_2.a(_cursor, "grammar_example_audio_url1");
      int exampleOriginalText2ColumnIndex = b_2.a(_cursor, "grammar_ex_original_text2");
      int exampleTranslateText2ColumnIndex = b_2.a(_cursor, "grammar_ex_translate_text2");
      int exampleTransliterateText2ColumnIndex = b_2.a(_cursor, "grammar_ex_transliterate_text2");
      int exampleAudioUrl2ColumnIndex = b_2.a(_cursor, "grammar_example_audio_url2");
      int orderColumnIndex = b_2.a(_cursor, "grammar_order");
      int lessonGrammarTagColumnIndex = b_2.a(_cursor, "lesson_grammar_tag");
      // Sized to the row count. With no matching rows, this empty list is returned, never null.
      final List<LessonGrammarEntry> _result = new ArrayList<LessonGrammarEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LessonGrammarEntry _item;
        _item = new LessonGrammarEntry();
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
        // grammar_order is read as a String, so sorting the entries by order as text places "10"
        // before "2".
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
      // Runs even when a row fails to map, so the cursor is closed on every path.
      _cursor.close();
      _argStatement.c();
    }
  }
}
