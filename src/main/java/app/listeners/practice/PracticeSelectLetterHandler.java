/*
 * Runs on the handler's thread after the loader posts its empty message, and rebuilds the question
 * screen from the loaded letters.
 */
package app.listeners.practice;

import android.os.Handler;
import android.os.Message;

import com.zenrolia.learning.practice.PracticeSelectRightLetterTwoActivity;

import java.util.Collections;

public class PracticeSelectLetterHandler extends Handler {

    public final PracticeSelectRightLetterTwoActivity activity;

    public PracticeSelectLetterHandler(PracticeSelectRightLetterTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // If any step throws, its trace is printed and the steps after it are skipped.
        try {
            activity.updateProgress();
            activity.updateHint();
            activity.bindBackButton();
            // The choices are shuffled before the choice buttons are bound, so the options appear
            // in a new order on every run.
            Collections.shuffle(activity.currentChoices);
            activity.bindChoiceButtons();
            activity.bindAnswerViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
