/*
 * Fetches the LessonDialogueModel rows that carry a given lesson_dialog_tag and returns them in
 * the order SQLite yields them, because the query has no ORDER BY. Each row becomes a fresh object
 * that is filled field by field. The cursor and pooled statement are freed in the finally block
 * even when a lookup or read throws.
 */
package app.lesson.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.model.LessonDialogueModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps LessonDialogueModel rows to LessonDialogueModel objects by setting public fields one at a time.
 */
public final class LessonDialogueDaoImpl implements LessonDialogueDao {
  /**
   * Database handed in by the constructor; the query below uses it.
   */
  public final RoomDatabase __db;

  public LessonDialogueDaoImpl(RoomDatabase database) {
    this.__db = database;
  }

  @Override
  public List<LessonDialogueModel> findLessonDialogueByTag(String tag) {
    final String sql = "SELECT * FROM LessonDialogueModel WHERE lesson_dialog_tag =?";
    RoomSQLiteQuery _argStatement = RoomSQLiteQuery.acquire(sql, 1);
    // A null tag binds NULL, and lesson_dialog_tag = NULL is never true in SQL, so the result is
    // then empty.
    if (tag == null) {
      _argStatement.bindNull(1);
    } else {
      _argStatement.bindString(1, tag);
    }
    // Room throws if this blocking read is attempted inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The false argument leaves the cursor uncopied, and the null means the query cannot be
    // cancelled.
    Cursor _cursor = DBUtil.query(__db, _argStatement, false, null);
    try {
      // All nine column indices are resolved once, outside the loop; a missing column throws here
      // and no partial list is returned.
      int idColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int dialogOriginalTextColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_original_text");
      int dialogTranslateTextColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_translate_text");
      int dialogTransliterateTextColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_transliterate_text");
      int dialogStartTimeColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_start_time");
      int dialogEndTimeColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_end_time");
      int roleFlagColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "role_flag");
      int dialogOrderColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_order");
      int lessonDialogTagColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_dialog_tag");
      // Capacity is the row count, so adding rows never resizes the list.
      final List<LessonDialogueModel> _result = new ArrayList<LessonDialogueModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LessonDialogueModel _item;
        _item = new LessonDialogueModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(idColumnIndex);
        _item.id = _tmpId;
        final String _tmpOriginalText;
        _tmpOriginalText = _cursor.getString(dialogOriginalTextColumnIndex);
        _item.originalText = _tmpOriginalText;
        final String _tmpTranslateText;
        _tmpTranslateText = _cursor.getString(dialogTranslateTextColumnIndex);
        _item.translateText = _tmpTranslateText;
        final String _tmpTransliterateText;
        _tmpTransliterateText = _cursor.getString(dialogTransliterateTextColumnIndex);
        _item.transliterateText = _tmpTransliterateText;
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(dialogStartTimeColumnIndex);
        _item.startTime = _tmpStartTime;
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(dialogEndTimeColumnIndex);
        _item.endTime = _tmpEndTime;
        final String _tmpRoleFlag;
        // Role flag, order and both times are all read as text; comparing dialogOrder values as
        // strings would place "10" before "2".
        _tmpRoleFlag = _cursor.getString(roleFlagColumnIndex);
        _item.roleFlag = _tmpRoleFlag;
        final String _tmpDialogOrder;
        _tmpDialogOrder = _cursor.getString(dialogOrderColumnIndex);
        _item.dialogOrder = _tmpDialogOrder;
        final String _tmpLessonDialogTag;
        // For a non-null tag this is the column filtered on, so every item's lessonDialogTag
        // compares equal to the argument.
        _tmpLessonDialogTag = _cursor.getString(lessonDialogTagColumnIndex);
        _item.lessonDialogTag = _tmpLessonDialogTag;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _argStatement.release();
    }
  }
}
