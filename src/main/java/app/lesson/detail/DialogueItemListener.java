/*
 * Handles clicks on dialogue lines. It clears the words list highlight, asks the lesson player to
 * seek to the line's start time in its audio file, and highlights the tapped line.
 */
package app.lesson.detail;

import android.os.Bundle;
import android.os.Message;

import com.zenrolia.learning.activity.LessonDetailActivity;
import com.zenrolia.learning.util.DateUtil;

import app.lesson.adapter.DialogueAdapter;

/**
 * 点击对话框文本，对应的播放相对的音频。
 */

public class DialogueItemListener implements DialogueAdapter.ItemListener {

    public final LessonDialogueFragment owner;

    public DialogueItemListener(LessonDialogueFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) throws Exception{

        // Both fragment adapters are static fields, so the words adapter must already exist or
        // this call fails.
        LessonWordsFragment.adapter.highlightItem(-1);
        Message msg = Message.obtain();
        Bundle data = new Bundle();
        // The start time string is converted to milliseconds and narrowed to int for the player
        // message.
        data.putInt("seekToPos", (int) DateUtil.timeToMillis(LessonDialogueFragment.getItems().get(position).getStartTime()));
        data.putString("audioPath", LessonDialogueFragment.getItems().get(position).getAudioPath());
        msg.setData(data);
        LessonDetailActivity.playerHandler.sendMessage(msg);
        LessonDialogueFragment.adapter.highlightItem(position);
    }

    @Override
    public void onItemHold(int position) {}
}
