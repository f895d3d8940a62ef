/*
 * Declares the read of every letter record, with no filter.
 */
package app.lesson.dao;

import app.model.LettersModel;

import java.util.List;

public interface LettersDao {
    List<LettersModel> getAll();
}
