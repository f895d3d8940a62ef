package app.lesson.dao;

import a.t.b.b_2;
import a.t.b.c_2;
import a.t.r;
import a.t.u;

import android.database.Cursor;

import app.model.LessonsCatalogueModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps LessonsCatalogueModel rows by writing public fields directly from the cursor.
 */
public final class LessonsCatalogueDaoImpl implements LessonsCatalogueDao {
  public final r __db;

  public LessonsCatalogueDaoImpl(r database) {
    this.__db = database;
  }

  @Override
  public List<LessonsCatalogueModel> getAll() {
    // There is no WHERE clause, so the whole table is read into memory before returning. There is
    // no ORDER BY either.
    final String sql = "SELECT * FROM LessonsCatalogueModel";
    // 0 is passed here, where the one-placeholder queries pass 1; this query has no ?.
    u _statement = u.a(sql, 0);
    __db.b();
    Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      int idColumnIndex = b_2.a(_cursor, "id");
      // The column "chapter" fills chapterTitle and "lesson_image_url" fills lessonImage, so the
      // field names differ from the column names.
      int chapterTitleColumnIndex = b_2.a(_cursor, "chapter");
      int lessonImageColumnIndex = b_2.a(_cursor, "lesson_image_url");
      int lessonTitleColumnIndex = b_2.a(_cursor, "lesson_title");
      int lessonGrammarTitleColumnIndex = b_2.a(_cursor, "lesson_grammar_title");
      int lessonDialogueAudioUrlColumnIndex = b_2.a(_cursor, "lesson_dialog_audio_url");
      int lessonWordsAudioUrlColumnIndex = b_2.a(_cursor, "lesson_words_audio_url");
      // lesson_dialog_tag, lesson_words_tag and lesson_grammar_tag share their names with the
      // WHERE columns the other lesson DAOs filter on.
      int lessonDialogTagColumnIndex = b_2.a(_cursor, "lesson_dialog_tag");
      int lessonExerciseTagColumnIndex = b_2.a(_cursor, "lesson_exercise_tag");
      int lessonWordsTagColumnIndex = b_2.a(_cursor, "lesson_words_tag");
      int lessonGrammarTagColumnIndex = b_2.a(_cursor, "lesson_grammar_tag");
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
      // Runs even when a row fails to map, so the cursor is closed on every path.
      _cursor.close();
      _statement.c();
    }
  }
}
