/*
 * Click listener that finishes the registration activity passed to its constructor, closing that
 * screen with nothing saved first.
 */
package app.ui.callbacks;

import android.view.View;

import com.zenrolia.learning.activity.RegisterActivity;

public class CloseRegisterListener implements View.OnClickListener {
    public final RegisterActivity activity;
    public CloseRegisterListener(RegisterActivity activity) {
                super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
