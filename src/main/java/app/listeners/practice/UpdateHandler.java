/*
 * Sets up the translate screen when a message arrives, in a fixed order: views, question, choices,
 * navigation.
 */
package app.listeners.practice;

import android.os.Handler;
import android.os.Message;

import com.zenrolia.learning.practice.PracticeTranslateThisSentenceFourActivity;

public class UpdateHandler extends Handler {

    public final PracticeTranslateThisSentenceFourActivity activity;

    /**
     * The implicit no-argument Handler constructor binds to the creating thread's Looper, and
     * messages are handled on that thread.
     */
    public UpdateHandler(PracticeTranslateThisSentenceFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // An exception in any step is printed and the later steps are skipped, leaving the screen
        // partly set up.
        try {
            PracticeTranslateThisSentenceFourActivity.bindViews(activity);
            PracticeTranslateThisSentenceFourActivity.loadQuestion(activity);
            PracticeTranslateThisSentenceFourActivity.bindChoices(activity);
            PracticeTranslateThisSentenceFourActivity.bindNavigation(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
