/*
 * Declares the lookup of daily phrase records that belong to one unit name.
 */
package app.lesson.dao;

import app.model.DailyPhrasesModel;

import java.util.List;

public interface DailyPhrasesDao {

    List<DailyPhrasesModel> findDailyPhrasesByUnitName(String unitName);
}
