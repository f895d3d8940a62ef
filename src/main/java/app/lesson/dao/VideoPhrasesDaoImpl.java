package app.lesson.dao;

import a.t.b.b_2;
import a.t.b.c_2;
import a.t.r;
import a.t.u;

import android.database.Cursor;

import app.model.VideoPhrasesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one VideoPhrasesModel per row through its ten-argument constructor.
 */
public final class VideoPhrasesDaoImpl implements VideoPhrasesDao {
  public final r __db;

  public VideoPhrasesDaoImpl(r database) {
    this.__db = database;
  }

  @Override
  public List<VideoPhrasesModel> findVideoPhrasesByUnitName(String unitName) {
    // unitName is never joined into the SQL text; it only fills the single ?, index 1. There is no
    // ORDER BY.
    final String sql = "SELECT * FROM VideoPhrasesModel WHERE UnitName =?";
    u _argStatement = u.a(sql, 1);
    // Null and non-null values take separate calls, and both bind index 1.
    if (unitName == null) {
      _argStatement.a(1);
    } else {
      _argStatement.a(1, unitName);
    }
    __db.b();
    Cursor _cursor = c_2.a(__db, _argStatement, false, null);
    try {
      int idColumnIndex = b_2.a(_cursor, "id");
      // Indexes are resolved by name once, before the loop, so the table's column order does not
      // matter.
      int detailVoiceColumnIndex = b_2.a(_cursor, "DetailVoice");
      int detailVideoColumnIndex = b_2.a(_cursor, "DetailVideo");
      int detailImageColumnIndex = b_2.a(_cursor, "DetailImage");
      // The column DetailKoreanText fills the original-text slot, so the column name differs from
      // DailyPhrasesModel's DetailOriginalText.
      int detailOriginalTextColumnIndex = b_2.a(_cursor, "DetailKoreanText");
      int detailTranslateTextColumnIndex = b_2.a(_cursor, "DetailTranslateText");
      int detailTranscriptionTextColumnIndex = b_2.a(_cursor, "DetailTranscriptionText");
      int unitNameColumnIndex = b_2.a(_cursor, "UnitName");
      // DetailImageUrl and DetailVideoUrl are separate columns from DetailImage and DetailVideo,
      // and all four are passed on.
      int detailImageUrlColumnIndex = b_2.a(_cursor, "DetailImageUrl");
      int detailVideoUrlColumnIndex = b_2.a(_cursor, "DetailVideoUrl");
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
        // The positional order here is voice, video, image, the reverse of DailyPhrasesModel's
        // image, video, voice. It must match the VideoPhrasesModel constructor, since a swap of
        // Strings still compiles.
        _item = new VideoPhrasesModel(_tmpId,_tmpDetailVoice,_tmpDetailVideo,_tmpDetailImage,_tmpDetailOriginalText,_tmpDetailTranslateText,_tmpDetailTranscriptionText,_tmpUnitName,_tmpDetailImageUrl,_tmpDetailVideoUrl);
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
