/*
 * Runs on a worker thread that prepares a Looper, asks the adapter for a download URL for a cover
 * under KoreanLetterVideo/, then loops.
 */
package app.listeners.player;

import android.os.Looper;

public class CoverDownloadTask implements Runnable {
    public final VideoListAdapter adapter;
    public final String fileName;

    public CoverDownloadTask(VideoListAdapter adapter, String fileName) {
        this.adapter = adapter;
        this.fileName = fileName;
    }

    public void run() {
        Looper.prepare();
        this.adapter.fetchDownloadUrl("KoreanLetterVideo/" + this.fileName);
        Looper.loop();
    }
}
