/*
 * Opens the membership purchase screen from the no-life screen. The no-life screen is not
 * finished, so Back returns to it.
 */
package app.listeners.practice;

import android.content.Intent;
import android.view.View;

import com.zenrolia.learning.activity.VipMembershipActivity;
import com.zenrolia.learning.practice.PracticeNoLifeActivity;

/**
 * The no-life screen's membership button: opens the VIP purchase screen.
 */
public class PracticeNoLifeSecondListener implements View.OnClickListener {
    public final PracticeNoLifeActivity activity;

    public PracticeNoLifeSecondListener(PracticeNoLifeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, VipMembershipActivity.class));
    }
}
