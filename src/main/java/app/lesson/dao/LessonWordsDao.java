/*
 * Declares the lookup of vocabulary words that share one lesson words tag.
 */
package app.lesson.dao;

import app.model.LessonWordsModel;

import java.util.List;

public interface LessonWordsDao {

    List<LessonWordsModel> findLessonWordsByTag(String tag);
}
