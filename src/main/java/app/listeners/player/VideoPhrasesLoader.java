/*
 * Runnable that loads the selected unit's phrases from the database into the activity, then sends
 * an empty message to the activity's handler.
 */
package app.listeners.player;

import com.zenrolia.learning.R;
import com.zenrolia.learning.dao.AppDataBase;
import com.zenrolia.learning.player.VideoListActivity;

import app.lesson.dao.VideoPhrasesDao;

public class VideoPhrasesLoader implements Runnable {
    public final VideoListActivity activity;

    public VideoPhrasesLoader(VideoListActivity videoListActivity) {
        this.activity = videoListActivity;
    }

    @Override
    public void run() {
        try {
            String[] unitNames = activity.getResources().getStringArray(R.array.sections);
            AppDataBase db = AppDataBase.getInstance(activity);

            VideoPhrasesDao videoPhrasesDao = db.getVideoPhrasesDao();
            // The unit name is the sections entry at selectedIndex, so that index must be within
            // the array's range.
            activity.videoList = videoPhrasesDao.findVideoPhrasesByUnitName(unitNames[activity.selectedIndex]);
            // The message is sent only after videoList has been assigned, so the handler sees the
            // loaded list.
            activity.handler.sendEmptyMessage(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
