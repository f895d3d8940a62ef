package app.lesson.dao;

import a.t.b.b_2;
import a.t.b.c_2;
import a.t.r;
import a.t.u;

import android.database.Cursor;

import app.model.DialogueLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps LessonDialogueModel rows to DialogueLine objects by setting public fields one at a time.
 * The table name and the class name differ.
 */
public final class LessonDialogueDaoImpl implements LessonDialogueDao {
  public final r __db;

  public LessonDialogueDaoImpl(r database) {
    this.__db = database;
  }

  @Override
  public List<DialogueLine> findLessonDialogueByTag(String tag) {
    // There is no ORDER BY, so the list comes back in whatever order SQLite yields. The tag fills
    // only the single ?, which is index 1.
    final String sql = "SELECT * FROM LessonDialogueModel WHERE lesson_dialog_tag =?";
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
      // Indexes are resolved by name once, before the loop, so a renamed column has to be renamed
      // here too.
      int idColumnIndex = b_2.a(_cursor, "id");
      int dialogOriginalTextColumnIndex = b_2.a(_cursor, "dialog_original_text");
      int dialogTranslateTextColumnIndex = b_2.a(_cursor, "dialog_translate_text");
      int dialogTransliterateTextColumnIndex = b_2.a(_cursor, "dialog_transliterate_text");
      int dialogStartTimeColumnIndex = b_2.a(_cursor, "dialog_start_time");
      int dialogEndTimeColumnIndex = b_2.a(_cursor, "dialog_end_time");
      int roleFlagColumnIndex = b_2.a(_cursor, "role_flag");
      int dialogOrderColumnIndex = b_2.a(_cursor, "dialog_order");
      int lessonDialogTagColumnIndex = b_2.a(_cursor, "lesson_dialog_tag");
      final List<DialogueLine> _result = new ArrayList<DialogueLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DialogueLine _item;
        _item = new DialogueLine();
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
        // Start and end times are kept as the raw column text; nothing here parses them.
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(dialogStartTimeColumnIndex);
        _item.startTime = _tmpStartTime;
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(dialogEndTimeColumnIndex);
        _item.endTime = _tmpEndTime;
        final String _tmpRoleFlag;
        _tmpRoleFlag = _cursor.getString(roleFlagColumnIndex);
        _item.roleFlag = _tmpRoleFlag;
        // dialog_order is read as a String, so a text comparison puts "10" before "2".
        final String _tmpDialogOrder;
        _tmpDialogOrder = _cursor.getString(dialogOrderColumnIndex);
        _item.dialogOrder = _tmpDialogOrder;
        final String _tmpLessonDialogTag;
        _tmpLessonDialogTag = _cursor.getString(lessonDialogTagColumnIndex);
        _item.lessonDialogTag = _tmpLessonDialogTag;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so the cursor is always closed.
      _cursor.close();
      _argStatement.c();
    }
  }
}
