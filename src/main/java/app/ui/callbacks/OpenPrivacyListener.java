/*
 * Click listener on the privacy agreement screen that opens WebActivity with "webname" set to
 * "privacy", the same value the settings menu uses; the agreement screen stays open beneath it.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.zenrolia.learning.activity.PrivacyAgreeActivity;
import com.zenrolia.learning.activity.WebActivity;

public class OpenPrivacyListener implements View.OnClickListener {
    public final PrivacyAgreeActivity activity;
    public OpenPrivacyListener(PrivacyAgreeActivity activity) {
                super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.putExtra("webname", "privacy");
        this.activity.startActivity(intent);
    }
}
