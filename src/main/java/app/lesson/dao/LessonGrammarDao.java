/*
 * Declares the lookup of grammar entries that share one lesson grammar tag.
 */
package app.lesson.dao;

import app.model.LessonGrammarModel;

import java.util.List;

public interface LessonGrammarDao {

    List<LessonGrammarModel> findLessonGrammarByTag(String tag);
}
