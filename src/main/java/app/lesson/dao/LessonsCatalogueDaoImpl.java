/*
 * Reads every LessonsCatalogueModel row with a SELECT that takes no arguments and copies each row
 * into a new LessonsCatalogueModel by assigning its public fields straight from the cursor. Its
 * lesson_dialog_tag, lesson_words_tag and lesson_grammar_tag columns share names with the filter
 * columns of the dialogue, words and grammar lookups, so those values can be passed to those
 * lookups.
 */
package app.lesson.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.model.LessonsCatalogueModel;

import java.util.ArrayList;
import java.util.List;

public final class LessonsCatalogueDaoImpl implements LessonsCatalogueDao {
  /**
   * Database this catalogue read uses, set once by the constructor.
   */
  public final RoomDatabase __db;

  public LessonsCatalogueDaoImpl(RoomDatabase database) {
    this.__db = database;
  }

  @Override
  public List<LessonsCatalogueModel> getAll() {
    final String sql = "SELECT * FROM LessonsCatalogueModel";
    // Zero bind slots, since the query takes no arguments; the statement still returns to the pool
    // in the finally block.
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    // Room throws if this blocking read runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All eleven indices are looked up by name before the loop; a missing column throws, and the
      // finally block still closes the cursor.
      int idColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The chapter column feeds chapterTitle and lesson_image_url feeds lessonImage, so field and
      // column names differ here.
      int chapterTitleColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      int lessonImageColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_image_url");
      int lessonTitleColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_title");
      int lessonGrammarTitleColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_grammar_title");
      int lessonDialogueAudioUrlColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_dialog_audio_url");
      int lessonWordsAudioUrlColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_words_audio_url");
      int lessonDialogTagColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_dialog_tag");
      int lessonExerciseTagColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_exercise_tag");
      int lessonWordsTagColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_words_tag");
      int lessonGrammarTagColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_grammar_tag");
      // With an empty table the cursor has no rows and an empty list is returned.
      final List<LessonsCatalogueModel> _result = new ArrayList<LessonsCatalogueModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LessonsCatalogueModel _item;
        _item = new LessonsCatalogueModel();
        _item.id = _cursor.getInt(idColumnIndex);
        _item.chapterTitle = _cursor.getString(chapterTitleColumnIndex);
        _item.lessonImage = _cursor.getString(lessonImageColumnIndex);
        _item.lessonTitle = _cursor.getString(lessonTitleColumnIndex);
        _item.lessonGrammarTitle = _cursor.getString(lessonGrammarTitleColumnIndex);
        _item.lessonDialogueAudioUrl = _cursor.getString(lessonDialogueAudioUrlColumnIndex);
        _item.lessonWordsAudioUrl = _cursor.getString(lessonWordsAudioUrlColumnIndex);
        _item.lessonDialogTag = _cursor.getString(lessonDialogTagColumnIndex);
        _item.lessonExerciseTag = _cursor.getString(lessonExerciseTagColumnIndex);
        _item.lessonWordsTag = _cursor.getString(lessonWordsTagColumnIndex);
        _item.lessonGrammarTag = _cursor.getString(lessonGrammarTagColumnIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
