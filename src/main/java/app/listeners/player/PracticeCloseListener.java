/*
 * Closes the pronunciation practice screen: a click finishes the activity, which returns to the
 * screen below it in the back stack.
 */
package app.listeners.player;

import android.view.View;

import com.zenrolia.learning.player.DailyPhrasesPronunciationPraticeActivity;

public class PracticeCloseListener implements View.OnClickListener {
    public final DailyPhrasesPronunciationPraticeActivity activity;

    public PracticeCloseListener(DailyPhrasesPronunciationPraticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
