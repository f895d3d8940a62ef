/*
 * Closes the VIP membership screen when its view is tapped, by finishing the activity it was built
 * with.
 */
package app.ui.callbacks;

import android.view.View;

import com.zenrolia.learning.activity.VipMembershipActivity;

public class CloseActivityClickListener implements View.OnClickListener {

    public final VipMembershipActivity activity;

    public CloseActivityClickListener(VipMembershipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
