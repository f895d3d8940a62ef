/*
 * Reads every lesson from the local database, turns each image name into a drawable id, and hands
 * the list to the fragment's adapter and its lessons field. Any exception is printed and leaves
 * both as they were.
 */
package app.listeners.player;

import static app.listeners.player.LessonsCatalogueFragment.getAdapter;

import android.util.Log;

import com.zenrolia.learning.dao.AppDataBase;

import app.model.LessonsCatalogueModel;

import java.util.List;

public class LessonLoaderTask implements Runnable {

    public final LessonsCatalogueFragment owner;

    public LessonLoaderTask(LessonsCatalogueFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            List<LessonsCatalogueModel> lessons = AppDataBase.getInstance(owner.getContext()).getLessonsCatalogueDao().getAll();
            Log.i("LessonsCatalogueDao", "list=" + lessons);

            // A null result skips the loop but is still passed to the adapter and stored in the
            // fragment.
            if (lessons != null) {
                for (LessonsCatalogueModel lesson : lessons) {
                    // Stores the drawable resource id for lessonImage (the image name) as a string.
                    // getIdentifier gives 0 when no drawable has that name.
                    lesson.setLessonImage(String.valueOf(owner.getContext().getResources().getIdentifier(lesson.lessonImage, "drawable", owner.getContext().getPackageName())));
                }
            }

            // The adapter must already exist; the fragment creates it before starting this task.
            getAdapter(owner).setLessons(lessons);

            owner.lessons = lessons;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
