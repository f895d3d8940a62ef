/*
 * Replays the voice of the writing practice's current phrase through the activity's speechHelper
 * when its play button is tapped.
 */
package app.listeners.player;

import android.view.View;

import com.zenrolia.learning.player.WritingPracticeActivity;

import app.model.DailyPhrasesModel;

/**
 * Holds only the activity; the phrase, the types and the player are read from it at click time.
 */
public class WritingPlayVoiceClickListener implements View.OnClickListener {
    public final WritingPracticeActivity activity;

    public WritingPlayVoiceClickListener(WritingPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens for a phrase without detailVoice. currentIndex must be a valid index
        // into getPhrases().
        if (((DailyPhrasesModel) WritingPracticeActivity.getPhrases().get(this.activity.currentIndex)).detailVoice != null) {
            // Every case replays the phrase's voice, as showCurrentPhrase plays it.
            if (this.activity.phrasesType == 0) {
                if (WritingPracticeActivity.practiceType >= 3) {
                    // The phrase is looked up again by currentIndex rather than cached, so a tap
                    // after the index moves plays the new phrase.
                    this.activity.speechHelper.play(this.activity, ((DailyPhrasesModel) WritingPracticeActivity.getPhrases().get(this.activity.currentIndex)).detailVoice);
                } else {
                    this.activity.speechHelper.play(this.activity, ((DailyPhrasesModel) WritingPracticeActivity.getPhrases().get(this.activity.currentIndex)).detailVoice);
                }
            } else {
                this.activity.speechHelper.play(this.activity, ((DailyPhrasesModel) WritingPracticeActivity.getPhrases().get(this.activity.currentIndex)).detailVoice);
            }
        }
    }
}
