/*
 * Handles a message carrying an audio path and a start position: it shows the player layout, plays
 * the file through LessonDetailActivity's static audio binder, then seeks to that position.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.zenrolia.learning.activity.LessonDetailActivity;

public final class AudioSeekHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        try {
            Bundle data = msg.getData();
            // Missing keys give 0 for the position and null for the path; any exception, including
            // a null binder, is caught and only printed.
            int seekToPos = data.getInt("seekToPos");
            String audioPath = data.getString("audioPath");
            LessonDetailActivity.getPlayerLayout().setVisibility(View.VISIBLE);
            Log.i("LessonDetailActivity", "isAdShow = " + LessonDetailActivity.isAdShow());
            LessonDetailActivity.audioBinder.playAudio(audioPath);
            // The seek comes after play, so it applies to the file just started.
            LessonDetailActivity.audioBinder.seekTo(seekToPos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//handleMessage()
}
