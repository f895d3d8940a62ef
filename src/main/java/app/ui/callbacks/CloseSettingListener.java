/*
 * Click listener that closes the settings screen by finishing the SettingActivity it holds;
 * nothing is saved or changed first.
 */
package app.ui.callbacks;

import android.view.View;

import com.zenrolia.learning.activity.SettingActivity;

public class CloseSettingListener implements View.OnClickListener {
    public final SettingActivity activity;
    public CloseSettingListener(SettingActivity activity) {
                super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
