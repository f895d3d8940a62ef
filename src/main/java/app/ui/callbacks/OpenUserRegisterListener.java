/*
 * Click listener on the privacy agreement screen that starts WebActivity with "webname" set to
 * "userregister", matching option 4 of the settings menu; the current screen is not finished, so
 * back returns to it.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.zenrolia.learning.activity.PrivacyAgreeActivity;
import com.zenrolia.learning.activity.WebActivity;

public class OpenUserRegisterListener implements View.OnClickListener {
    public final PrivacyAgreeActivity activity;

    public OpenUserRegisterListener(PrivacyAgreeActivity activity) {
                super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.putExtra("webname", "userregister");
        this.activity.startActivity(intent);
    }
}
