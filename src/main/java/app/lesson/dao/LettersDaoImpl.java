/*
 * Reads the whole LettersModel table and builds one LettersModel per row through a
 * nineteen-argument constructor. The method resolves all nineteen column indices by name, reads
 * each row's id as an int and the other eighteen columns as strings, and collects the objects in
 * the order SQLite returns them, since there is no ORDER BY. The pooled statement and the cursor
 * are both released in the finally block, whether the method returns or throws.
 */
package app.lesson.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.model.LettersModel;

import java.util.ArrayList;
import java.util.List;

public final class LettersDaoImpl implements LettersDao {
  /**
   * Database the letters query runs against; assigned in the constructor and never changed.
   */
  public final RoomDatabase __db;

  public LettersDaoImpl(RoomDatabase database) {
    this.__db = database;
  }

  @Override
  public List<LettersModel> getAll() {
    final String sql = "SELECT * FROM LettersModel";
    // No bind slots are needed because the query has no placeholders.
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    // Room throws here if the thread is inside a suspending transaction, where a blocking query is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor uncopied, and null gives no way to cancel the query.
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is found by name, so column order in the table does not matter, but a column
      // missing from the table throws before any LettersModel is built.
      int idColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int letterColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "letter");
      int letterImageColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "letterImage");
      int letterSpellColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "letterSpell");
      int letterFVoiceColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "letterFVoice");
      int letterSVoiceColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "letterSVoice");
      int letterVoiceColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "letterVoice");
      // Example sets come in three parallel groups of original, original voice and translation;
      // the first group's columns have no suffix, and the others end in 2 and 3.
      int letterExamplesOriginalColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "letterExamplesOriginal");
      int letterExamplesOriginalVoiceColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "letterExamplesOriginalVoice");
      int letterExamplesTranslateColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "letterExamplesTranslate");
      int letterSpellSkillColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "letterSpellSkill");
      int letterNameVoiceColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "letterNameVoice");
      int letterNameColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "letterName");
      int letterExamplesOriginal2ColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "letterExamplesOriginal2");
      int letterExamplesOriginalVoice2ColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "letterExamplesOriginalVoice2");
      int letterExamplesTranslate2ColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "letterExamplesTranslate2");
      int letterExamplesOriginal3ColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "letterExamplesOriginal3");
      int letterExamplesOriginalVoice3ColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "letterExamplesOriginalVoice3");
      int letterExamplesTranslate3ColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "letterExamplesTranslate3");
      // The capacity equals the row count, so the list is filled without resizing; an empty table
      // yields an empty list.
      final List<LettersModel> _result = new ArrayList<LettersModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LettersModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(idColumnIndex);
        final String _tmpLetter;
        _tmpLetter = _cursor.getString(letterColumnIndex);
        final String _tmpLetterImage;
        _tmpLetterImage = _cursor.getString(letterImageColumnIndex);
        final String _tmpLetterSpell;
        _tmpLetterSpell = _cursor.getString(letterSpellColumnIndex);
        final String _tmpLetterFVoice;
        _tmpLetterFVoice = _cursor.getString(letterFVoiceColumnIndex);
        final String _tmpLetterSVoice;
        _tmpLetterSVoice = _cursor.getString(letterSVoiceColumnIndex);
        final String _tmpLetterVoice;
        _tmpLetterVoice = _cursor.getString(letterVoiceColumnIndex);
        final String _tmpLetterExamplesOriginal;
        _tmpLetterExamplesOriginal = _cursor.getString(letterExamplesOriginalColumnIndex);
        final String _tmpLetterExamplesOriginalVoice;
        _tmpLetterExamplesOriginalVoice = _cursor.getString(letterExamplesOriginalVoiceColumnIndex);
        final String _tmpLetterExamplesTranslate;
        _tmpLetterExamplesTranslate = _cursor.getString(letterExamplesTranslateColumnIndex);
        final String _tmpLetterSpellSkill;
        _tmpLetterSpellSkill = _cursor.getString(letterSpellSkillColumnIndex);
        final String _tmpLetterNameVoice;
        _tmpLetterNameVoice = _cursor.getString(letterNameVoiceColumnIndex);
        final String _tmpLetterName;
        _tmpLetterName = _cursor.getString(letterNameColumnIndex);
        final String _tmpLetterExamplesOriginal2;
        _tmpLetterExamplesOriginal2 = _cursor.getString(letterExamplesOriginal2ColumnIndex);
        final String _tmpLetterExamplesOriginalVoice2;
        _tmpLetterExamplesOriginalVoice2 = _cursor.getString(letterExamplesOriginalVoice2ColumnIndex);
        final String _tmpLetterExamplesTranslate2;
        _tmpLetterExamplesTranslate2 = _cursor.getString(letterExamplesTranslate2ColumnIndex);
        final String _tmpLetterExamplesOriginal3;
        _tmpLetterExamplesOriginal3 = _cursor.getString(letterExamplesOriginal3ColumnIndex);
        final String _tmpLetterExamplesOriginalVoice3;
        _tmpLetterExamplesOriginalVoice3 = _cursor.getString(letterExamplesOriginalVoice3ColumnIndex);
        final String _tmpLetterExamplesTranslate3;
        _tmpLetterExamplesTranslate3 = _cursor.getString(letterExamplesTranslate3ColumnIndex);
        // Nineteen positional arguments, eighteen of them Strings, in the same order as the index
        // lookups above; the order must match the constructor exactly, because two swapped values
        // still compile and silently land in each other's fields.
        _item = new LettersModel(_tmpId,_tmpLetter,_tmpLetterImage,_tmpLetterSpell,_tmpLetterFVoice,_tmpLetterSVoice,_tmpLetterVoice,_tmpLetterExamplesOriginal,_tmpLetterExamplesOriginalVoice,_tmpLetterExamplesTranslate,_tmpLetterSpellSkill,_tmpLetterNameVoice,_tmpLetterName,_tmpLetterExamplesOriginal2,_tmpLetterExamplesOriginalVoice2,_tmpLetterExamplesTranslate2,_tmpLetterExamplesOriginal3,_tmpLetterExamplesOriginalVoice3,_tmpLetterExamplesTranslate3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
