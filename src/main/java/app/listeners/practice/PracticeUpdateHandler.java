/*
 * Builds the letter exercise screen when any message arrives, ignoring its content, by calling
 * four static steps on the activity in order: views, then choices, progress and hint.
 */
package app.listeners.practice;

import android.os.Handler;
import android.os.Message;

import com.zenrolia.learning.practice.PracticeWhatYouListenLetterOneActivity;

public class PracticeUpdateHandler extends Handler {
    public final PracticeWhatYouListenLetterOneActivity activity;

    public PracticeUpdateHandler(PracticeWhatYouListenLetterOneActivity activity){
        super();
        this.activity=activity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);


        try {

            // An exception stops the remaining steps and is only printed, so a failure in
            // initViews leaves choices, progress and hint unset.
            PracticeWhatYouListenLetterOneActivity.initViews(activity);
            PracticeWhatYouListenLetterOneActivity.setupChoices(activity);

            PracticeWhatYouListenLetterOneActivity.updateProgress(activity);
            PracticeWhatYouListenLetterOneActivity.refreshHint(activity);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
