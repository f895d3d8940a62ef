/*
 * Click listener that stores privacy consent through the activity's sp object and then starts
 * MainActivity.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.zenrolia.learning.MainActivity;
import com.zenrolia.learning.activity.PrivacyAgreeActivity;

public class AgreePrivacyClickListener implements View.OnClickListener {
    public final PrivacyAgreeActivity activity;
    public AgreePrivacyClickListener(PrivacyAgreeActivity activity) {
                super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.sp.setAgreePrivacy(true);
        // The privacy screen is not finished here, so it stays on the back stack below
        // MainActivity.
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
    }
}
