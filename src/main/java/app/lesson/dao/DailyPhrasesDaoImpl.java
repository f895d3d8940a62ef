package app.lesson.dao;

import a.t.b.b_2;
import a.t.b.c_2;
import a.t.r;
import a.t.u;

import android.database.Cursor;

import app.model.DailyPhrasesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one DailyPhrasesModel per row through its constructor, so every column is read before the
 * object exists.
 */
public final class DailyPhrasesDaoImpl implements DailyPhrasesDao {
  public final r __db;

  public DailyPhrasesDaoImpl(r database) {
    this.__db = database;
  }

  @Override
  public List<DailyPhrasesModel> findDailyPhrasesByUnitName(String unitName) {
    // unitName is never joined into the SQL text; it only fills the single ?, which is index 1.
    final String sql = "SELECT * FROM DailyPhrasesModel WHERE UnitName =?";
    u _argStatement = u.a(sql, 1);
    // Null and non-null values take separate calls, and both target that same index 1.
    if (unitName == null) {
      _argStatement.a(1);
    } else {
      _argStatement.a(1, unitName);
    }
    __db.b();
    Cursor _cursor = c_2.a(__db, _argStatement, false, null);
    try {
      // Indexes are looked up by column name once, before the loop, so the table's column order
      // does not matter, but a renamed column must be renamed here too.
      int idColumnIndex = b_2.a(_cursor, "id");
      int detailImageColumnIndex = b_2.a(_cursor, "DetailImage");
      int detailVideoColumnIndex = b_2.a(_cursor, "DetailVideo");
      int detailVoiceColumnIndex = b_2.a(_cursor, "DetailVoice");
      int detailOriginalTextColumnIndex = b_2.a(_cursor, "DetailOriginalText");
      int detailTranslateTextColumnIndex = b_2.a(_cursor, "DetailTranslateText");
      int detailTranscriptionTextColumnIndex = b_2.a(_cursor, "DetailTranscriptionText");
      int unitNameColumnIndex = b_2.a(_cursor, "UnitName");
      // Sized to the row count. With no matching rows, this empty list is returned, never null.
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
        // The arguments are positional and all but the id are Strings, so swapping two still
        // compiles but mixes up the fields. The order must match the DailyPhrasesModel
        // constructor.
        _item = new DailyPhrasesModel(_tmpId,_tmpDetailImage,_tmpDetailVideo,_tmpDetailVoice,_tmpDetailOriginalText,_tmpDetailTranslateText,_tmpDetailTranscriptionText,_tmpUnitName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _argStatement.c();
    }
  }
}
