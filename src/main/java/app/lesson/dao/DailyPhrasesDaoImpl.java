/*
 * Runs one parameterized SELECT for rows with a matching UnitName and builds one DailyPhrasesModel
 * per row through its eight-argument constructor. Column indices are resolved by name once, then
 * the cursor is walked row by row. The finally block closes the cursor and returns the pooled
 * statement, whether mapping succeeds or throws.
 */
package app.lesson.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.model.DailyPhrasesModel;

import java.util.ArrayList;
import java.util.List;

public final class DailyPhrasesDaoImpl implements DailyPhrasesDao {
  /**
   * Database that every query of this DAO runs against, fixed at construction.
   */
  public final RoomDatabase __db;

  public DailyPhrasesDaoImpl(RoomDatabase database) {
    this.__db = database;
  }

  @Override
  public List<DailyPhrasesModel> findDailyPhrasesByUnitName(String unitName) {
    final String sql = "SELECT * FROM DailyPhrasesModel WHERE UnitName =?";
    // Pooled statement sized for one argument; the release call in the finally block hands it
    // back.
    RoomSQLiteQuery _argStatement = RoomSQLiteQuery.acquire(sql, 1);
    // Binding null makes the test UnitName = NULL, which SQL never treats as true, so a null unit
    // name yields an empty list.
    if (unitName == null) {
      _argStatement.bindNull(1);
    } else {
      _argStatement.bindString(1, unitName);
    }
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, _argStatement, false, null);
    try {
      // Looking columns up by name keeps the mapping correct if table columns are reordered; a
      // renamed or dropped column throws here, before any row is read.
      int idColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int detailImageColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailImage");
      int detailVideoColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailVideo");
      int detailVoiceColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailVoice");
      int detailOriginalTextColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailOriginalText");
      int detailTranslateTextColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailTranslateText");
      int detailTranscriptionTextColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailTranscriptionText");
      int unitNameColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitName");
      final List<DailyPhrasesModel> _result = new ArrayList<DailyPhrasesModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyPhrasesModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(idColumnIndex);
        final String _tmpDetailImage;
        _tmpDetailImage = _cursor.getString(detailImageColumnIndex);
        final String _tmpDetailVideo;
        _tmpDetailVideo = _cursor.getString(detailVideoColumnIndex);
        final String _tmpDetailVoice;
        _tmpDetailVoice = _cursor.getString(detailVoiceColumnIndex);
        final String _tmpDetailOriginalText;
        _tmpDetailOriginalText = _cursor.getString(detailOriginalTextColumnIndex);
        final String _tmpDetailTranslateText;
        _tmpDetailTranslateText = _cursor.getString(detailTranslateTextColumnIndex);
        final String _tmpDetailTranscriptionText;
        _tmpDetailTranscriptionText = _cursor.getString(detailTranscriptionTextColumnIndex);
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(unitNameColumnIndex);
        // Constructor arguments are positional, so they must follow the parameter order; two
        // swapped Strings would still compile.
        _item = new DailyPhrasesModel(_tmpId,_tmpDetailImage,_tmpDetailVideo,_tmpDetailVoice,_tmpDetailOriginalText,_tmpDetailTranslateText,_tmpDetailTranscriptionText,_tmpUnitName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _argStatement.release();
    }
  }
}
