/*
 * Keeps one MediaPlayer for the service's life, along with the name of the clip loaded in it. play
 * loads a new clip only when the name changes, then starts it. sendProgress reports the player's
 * state to the lesson screen. While the player plays, sendProgress reposts itself through run
 * every PROGRESS_MILLIS on the main looper, so only one chain of reports runs at a time.
 */
package app.audio;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.zenrolia.learning.activity.LessonDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Plays a lesson's audio (assets/lesson/<name>.wav, copied once to the cache to play from its path)
 * for the bound lesson screen. While it plays, it
 * sends LessonDetailActivity.progressHandler the progress twice a second: duration, currentPosition,
 * isPlaying, and in "list" the name playing; one last report follows when it stops.
 */
public class AudioPlayerService extends Service implements Runnable {
    public static final int PROGRESS_MILLIS = 500;

    public MediaPlayer player;
    public String playing;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        player = new MediaPlayer();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new AudioPlayerBinder(this);
    }

    public void play(String name) throws Exception {
        // The same name skips reset and prepare, so start resumes from the current position
        // instead of the beginning.
        if (!name.equals(playing)) {
            // reset returns the player to its idle state, which setDataSource needs after an
            // earlier clip.
            player.reset();
            File file = new File(getCacheDir(), name + ".wav");
            if (!file.exists()) {
                try (InputStream in = getAssets().open("lesson/" + name + ".wav"); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            player.setDataSource(file.getPath());
            player.prepare();
            playing = name;
        }
        player.start();
        sendProgress();
    }

    public void sendProgress() {
        // Dropping any pending report first keeps at most one scheduled, even when controls call
        // this while a chain is running.
        handler.removeCallbacks(this);
        Message msg = Message.obtain();
        Bundle data = new Bundle();
        data.putInt("duration", player.getDuration());
        data.putInt("currentPosition", player.getCurrentPosition());
        data.putBoolean("isPlaying", player.isPlaying());
        data.putString("list", playing);
        msg.setData(data);
        LessonDetailActivity.progressHandler.sendMessage(msg);
        if (player.isPlaying()) {
            handler.postDelayed(this, PROGRESS_MILLIS);
        }
    }

    @Override
    public void run() {
        sendProgress();
    }

    @Override
    public void onDestroy() {
        // Pending reports are removed before release, so none reads the released player.
        handler.removeCallbacks(this);
        player.release();
        super.onDestroy();
    }
}
