/*
 * Declares the lookup of video phrase records that belong to one unit name.
 */
package app.lesson.dao;

import app.model.VideoPhrasesModel;

import java.util.List;

public interface VideoPhrasesDao {

    List<VideoPhrasesModel> findVideoPhrasesByUnitName(String unitName);
}
