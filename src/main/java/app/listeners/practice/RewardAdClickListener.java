package app.listeners.practice;

import android.view.View;

/**
 * Starts the reward flow from the answer button.
 */
public class RewardAdClickListener implements View.OnClickListener {
    public final PracticeFragment fragment;

    public RewardAdClickListener(PracticeFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        // show runs only when isLoaded returns true; otherwise the click does nothing.
        if(PracticeFragment.getAdController(fragment).isLoaded()){

            PracticeFragment.getAdController(fragment).show(); //show reward ad
        }
    }
}
