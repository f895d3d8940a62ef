/*
 * Declares the lookup of dialogue lines that share one lesson dialog tag.
 */
package app.lesson.dao;

import app.model.LessonDialogueModel;

import java.util.List;

public interface LessonDialogueDao {

    List<LessonDialogueModel> findLessonDialogueByTag(String tag);
}
