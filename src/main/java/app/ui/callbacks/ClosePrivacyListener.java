/*
 * Click listener that finishes the privacy agreement activity it was built with, closing the
 * screen without recording any consent.
 */
package app.ui.callbacks;

import android.view.View;

import com.zenrolia.learning.activity.PrivacyAgreeActivity;

public class ClosePrivacyListener implements View.OnClickListener {
    public final PrivacyAgreeActivity activity;
    public ClosePrivacyListener(PrivacyAgreeActivity activity) {
                super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
