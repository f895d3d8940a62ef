/*
 * Loads the VideoPhrasesModel rows with a matching UnitName and builds each VideoPhrasesModel
 * through its ten-argument constructor. Indices are resolved by name once, then every row is read
 * into locals and passed by position. The cursor and pooled statement are released in the finally
 * block.
 */
package app.lesson.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.model.VideoPhrasesModel;

import java.util.ArrayList;
import java.util.List;

public final class VideoPhrasesDaoImpl implements VideoPhrasesDao {
  /**
   * Database the phrase query runs on, fixed by the constructor.
   */
  public final RoomDatabase __db;

  public VideoPhrasesDaoImpl(RoomDatabase database) {
    this.__db = database;
  }

  @Override
  public List<VideoPhrasesModel> findVideoPhrasesByUnitName(String unitName) {
    final String sql = "SELECT * FROM VideoPhrasesModel WHERE UnitName =?";
    RoomSQLiteQuery _argStatement = RoomSQLiteQuery.acquire(sql, 1);
    // A null unit name binds NULL, and UnitName = NULL matches no row, so the method then returns
    // an empty list.
    if (unitName == null) {
      _argStatement.bindNull(1);
    } else {
      _argStatement.bindString(1, unitName);
    }
    // Room throws if this blocking query is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, _argStatement, false, null);
    try {
      int idColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int detailVoiceColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailVoice");
      int detailVideoColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailVideo");
      int detailImageColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailImage");
      // The DetailKoreanText column is what fills the original-text slot, the fifth constructor
      // argument.
      int detailOriginalTextColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailKoreanText");
      int detailTranslateTextColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailTranslateText");
      int detailTranscriptionTextColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailTranscriptionText");
      int unitNameColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitName");
      // Besides the DetailImage and DetailVideo columns, each row also carries separate
      // DetailImageUrl and DetailVideoUrl columns, which are passed as the last two arguments.
      int detailImageUrlColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailImageUrl");
      int detailVideoUrlColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailVideoUrl");
      // Presized to the row count, so the list does not grow during the loop.
      final List<VideoPhrasesModel> _result = new ArrayList<VideoPhrasesModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoPhrasesModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(idColumnIndex);
        final String _tmpDetailVoice;
        _tmpDetailVoice = _cursor.getString(detailVoiceColumnIndex);
        final String _tmpDetailVideo;
        _tmpDetailVideo = _cursor.getString(detailVideoColumnIndex);
        final String _tmpDetailImage;
        _tmpDetailImage = _cursor.getString(detailImageColumnIndex);
        final String _tmpDetailOriginalText;
        _tmpDetailOriginalText = _cursor.getString(detailOriginalTextColumnIndex);
        final String _tmpDetailTranslateText;
        _tmpDetailTranslateText = _cursor.getString(detailTranslateTextColumnIndex);
        final String _tmpDetailTranscriptionText;
        _tmpDetailTranscriptionText = _cursor.getString(detailTranscriptionTextColumnIndex);
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(unitNameColumnIndex);
        final String _tmpDetailImageUrl;
        _tmpDetailImageUrl = _cursor.getString(detailImageUrlColumnIndex);
        final String _tmpDetailVideoUrl;
        _tmpDetailVideoUrl = _cursor.getString(detailVideoUrlColumnIndex);
        // The order here is voice, video, image, unlike the image, video, voice order used for
        // DailyPhrasesModel, so values must follow this constructor's own parameter order; swapped
        // Strings would still compile.
        _item = new VideoPhrasesModel(_tmpId,_tmpDetailVoice,_tmpDetailVideo,_tmpDetailImage,_tmpDetailOriginalText,_tmpDetailTranslateText,_tmpDetailTranscriptionText,_tmpUnitName,_tmpDetailImageUrl,_tmpDetailVideoUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _argStatement.release();
    }
  }
}
