/*
 * Lets the user watch a rewarded ad from the no-life screen, but only once the ad has finished
 * loading.
 */
package app.listeners.practice;

import android.view.View;

import com.zenrolia.learning.practice.PracticeNoLifeActivity;

/**
 * The no-life screen's ad button: shows the rewarded ad once it has loaded.
 */
public class PracticeNoLifeFirstListener implements View.OnClickListener {
    public final PracticeNoLifeActivity activity;

    public PracticeNoLifeFirstListener(PracticeNoLifeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A tap before the ad has loaded does nothing and shows no message; the user has to tap
        // again later.
        if (activity.adLoader.isLoaded()) {
            activity.adLoader.show();
        }
    }
}
