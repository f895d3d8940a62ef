/*
 * Receives playback status messages holding duration, currentPosition, isPlaying and a "list"
 * name. It updates LessonDetailActivity's static seek bar, time labels and play, pause and loading
 * views to match. While not playing, it also resets the playing position in both lesson fragments'
 * adapters. It then forwards duration, position and playing state in a new message: to the words
 * fragment's handler when the list name contains "words", and to the dialogue fragment's handler
 * otherwise.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import app.lesson.detail.LessonDialogueFragment;
import app.lesson.detail.LessonWordsFragment;

import com.zenrolia.learning.activity.LessonDetailActivity;
import com.zenrolia.learning.util.DateUtil;

public final class ProgressUpdateHandler extends Handler {
    @Override
    public final void handleMessage(Message message) {
        Bundle data = message.getData();
        int totalDuration = data.getInt("duration");
        int currentPosition = data.getInt("currentPosition");
        boolean isPlaying = data.getBoolean("isPlaying");
        String playingName = data.getString("list");
        Log.i("LessonDetailActivity", "duration:" + DateUtil.formatMillis(totalDuration));
        Log.i("LessonDetailActivity", "currentPosition:" + DateUtil.formatMillis(currentPosition));
        // Max is set before progress because SeekBar clamps progress to its current max. For
        // example, with an old max of 100, a position of 60000 would be cut to 100.
        LessonDetailActivity.getSeekBar().setMax(totalDuration);
        LessonDetailActivity.getSeekBar().setProgress(currentPosition);
        LessonDetailActivity.getDurationView().setText(DateUtil.formatMillis(totalDuration));
        LessonDetailActivity.getCurrentPositionView().setText(DateUtil.formatMillis(currentPosition));
        if (isPlaying) {
            LessonDetailActivity.getLoadingView().setVisibility(View.GONE);  //gone 不可见且不占位，invisible 不可见但是占位，visible 可见
            LessonDetailActivity.getPlayButton().setVisibility(View.GONE);
            LessonDetailActivity.getPauseButton().setVisibility(View.VISIBLE);
        } else {
            // Runs on every non-playing update, not only the first one after a stop.
            LessonDialogueFragment.adapter.setPlayingPosition(-1);
            LessonWordsFragment.adapter.setPlayingPosition(-1);
            LessonDetailActivity.getLoadingView().setVisibility(View.GONE);
            LessonDetailActivity.getPauseButton().setVisibility(View.GONE);
            LessonDetailActivity.getPlayButton().setVisibility(View.VISIBLE);
        }
        // A new message is built because the one being handled is still in use by this dispatch
        // and cannot be sent again.
        Message msg = Message.obtain();//obtain()从全局池中返回一个新的 Message 实例。在许多情况下这样可以避免分配新的对象
        Bundle args = new Bundle();
        args.putInt("duration", totalDuration);
        args.putInt("currentPosition", currentPosition);
        args.putBoolean("isPlaying", isPlaying);
        msg.setData(args);
        // A missing "list" key gives null, and contains then throws after the views are already
        // updated, so nothing is forwarded.
        if (playingName.contains("words")) {
            LessonWordsFragment.progressHandler.sendMessage(msg);
        } else {
            LessonDialogueFragment.progressHandler.sendMessage(msg);
        }
    }
}
