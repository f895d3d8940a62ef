/*
 * Declares the read of the whole lesson catalogue, with no filter.
 */
package app.lesson.dao;

import app.model.LessonsCatalogueModel;

import java.util.List;

public interface LessonsCatalogueDao {

    List<LessonsCatalogueModel> getAll();
}
