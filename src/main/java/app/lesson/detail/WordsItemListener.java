/*
 * Handles clicks on word rows. It clears the dialogue highlight, asks the lesson player to seek to
 * the word's start time, and highlights the tapped word.
 */
package app.lesson.detail;

import android.os.Bundle;
import android.os.Message;

import com.zenrolia.learning.activity.LessonDetailActivity;
import com.zenrolia.learning.util.DateUtil;

import app.lesson.adapter.WordsAdapter;

/**
 * 点击单词文本，对应的播放相对的音频。
 */

public class WordsItemListener implements WordsAdapter.ItemListener {

    public final LessonWordsFragment owner;

    public WordsItemListener(LessonWordsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) throws Exception{

        // The dialogue adapter is reached through a static field, so it must already exist here.
        LessonDialogueFragment.adapter.highlightItem(-1);
        Message msg = Message.obtain();
        Bundle data = new Bundle();
        data.putInt("seekToPos", (int) DateUtil.timeToMillis(LessonWordsFragment.getItems().get(position).getStartTime()));
        // The audio path gets the suffix words appended, e.g. path lesson1 becomes lesson1words.
        data.putString("audioPath", LessonWordsFragment.getItems().get(position).getAudioPath() + "words");
        msg.setData(data);
        LessonDetailActivity.playerHandler.sendMessage(msg);
        LessonWordsFragment.adapter.highlightItem(position);
    }

    @Override
    public void onItemHold(int position) {}
}
