/*
 * Stores the binder of the bound audio service in LessonDetailActivity's static audioBinder field,
 * which the seek and play callbacks here read.
 */
package app.ui.callbacks;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import app.audio.AudioPlayerBinder;

import com.zenrolia.learning.activity.LessonDetailActivity;

public class AudioServiceConnection implements ServiceConnection {
    public final LessonDetailActivity activity;
    public AudioServiceConnection(LessonDetailActivity activity) {
                super();
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // Logs the previous binder value before it is replaced.
        Log.i("LessonDetailActivity", "iService5:" + LessonDetailActivity.audioBinder);
        // The cast requires the service to return an AudioPlayerBinder; onServiceDisconnected
        // below leaves this field unchanged.
        LessonDetailActivity.audioBinder = (AudioPlayerBinder) binder;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
