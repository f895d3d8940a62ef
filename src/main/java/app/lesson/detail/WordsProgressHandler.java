/*
 * Receives player progress messages and highlights the word whose time span holds the current
 * position, reading the words fragment's static list and adapter. Messages not marked as playing
 * are dropped.
 */
package app.lesson.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.model.LessonWordsModel;

import com.zenrolia.learning.util.DateUtil;

import java.util.List;

// 同步单词
public final class WordsProgressHandler extends Handler {
        @SuppressLint("LongLogTag")
        @Override
        public void handleMessage(Message message) {
            Bundle data = message.getData();
            boolean isPlaying = data.getBoolean("isPlaying");
            if (!isPlaying) return;

            int duration = data.getInt("duration");
            int currentPosition = data.getInt("currentPosition");
            DateUtil.formatMillis(currentPosition);
            Log.i("LessonDetailWordsFragment", "duration:" + duration);
            Log.i("LessonDetailWordsFragment", "currentPosition:" + currentPosition);
            List<LessonWordsModel> words = LessonWordsFragment.getItems();
            int position = 0;
            // 高亮播放进度所在的单词
            for (LessonWordsModel word : words) {
                // Both bounds are strict: a word from 500 to 900 ms is highlighted at 700 but not
                // at 500 or 900. Only the first match counts, and with no match the old highlight
                // stays.
                if (DateUtil.timeToMillis(word.getStartTime()) < currentPosition
                        && DateUtil.timeToMillis(word.getEndTime()) > currentPosition) {
                    LessonWordsFragment.adapter.highlightItem(position);
                    break;
                }
                position++;
            }
        }



}
