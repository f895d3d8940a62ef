package app.listeners.player;

import android.view.View;

import com.zenrolia.learning.player.WritingPracticeActivity;

import app.model.DailyPhrasesModel;

public class WritingCardClickListener implements View.OnClickListener {
    public final WritingPracticeActivity activity;

    public WritingCardClickListener(WritingPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens for a phrase without detailVoice. currentIndex must be a valid index
        // into getPhrases().
        if (((DailyPhrasesModel) WritingPracticeActivity.getPhrases().get(this.activity.currentIndex)).detailVoice != null) {
            // phrasesType 0 runs an evaluation, and any other type just plays the voice.
            if (this.activity.phrasesType == 0) {
                // practiceType 3 and above uses evaluatePronunciation, and lower values use
                // evaluateText.
                if (WritingPracticeActivity.practiceType >= 3) {
                    this.activity.speechHelper.evaluatePronunciation(((DailyPhrasesModel) WritingPracticeActivity.getPhrases().get(this.activity.currentIndex)).detailVoice, this.activity);
                } else {
                    this.activity.speechHelper.evaluateText(((DailyPhrasesModel) WritingPracticeActivity.getPhrases().get(this.activity.currentIndex)).detailVoice, this.activity);
                }
            } else {
                this.activity.speechHelper.playVoice(this.activity, ((DailyPhrasesModel) WritingPracticeActivity.getPhrases().get(this.activity.currentIndex)).detailVoice);
            }
        }
    }
}
