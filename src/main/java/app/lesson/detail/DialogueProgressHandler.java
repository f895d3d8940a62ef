/*
 * Receives player progress messages and highlights the dialogue line whose time span contains the
 * current position. Messages with isPlaying false are ignored. It reads the dialogue fragment's
 * shared static list and adapter.
 */
package app.lesson.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.model.LessonDialogueModel;

import com.zenrolia.learning.util.DateUtil;

import java.util.List;

// 同步文本
public final class DialogueProgressHandler extends Handler {
        @SuppressLint("LongLogTag")
        @Override
        public void handleMessage(Message message) {
            Bundle data = message.getData();
            boolean isPlaying = data.getBoolean("isPlaying");
            if (!isPlaying) return;
            int duration = data.getInt("duration");
            int currentPosition = data.getInt("currentPosition");
            DateUtil.formatMillis(currentPosition);
            Log.i("LessonDetailDialogueFragment", "duration:" + duration);
            Log.i("LessonDetailDialogueFragment", "currentPosition:" + currentPosition);
            List<LessonDialogueModel> lines = LessonDialogueFragment.getItems();
            int position = 0;
            // 高亮播放进度所在的那一行
            for (LessonDialogueModel line : lines) {

                // Bounds are strict, so a line from 1000 to 2000 ms is highlighted at 1500 but not
                // at 1000 or 2000. Only the first match is highlighted, and when none match the
                // previous highlight is left alone.
                if (DateUtil.timeToMillis(line.getStartTime()) < currentPosition
                        && DateUtil.timeToMillis(line.getEndTime()) > currentPosition) {
                    LessonDialogueFragment.adapter.highlightItem(position);
                    break;
                }
                position += 1;
            }
        }

}
