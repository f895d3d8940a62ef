/*
 * Dialog button listener that opens the login screen, reaching the SettingActivity through the
 * SettingOptionListener it wraps. The settings menu uses it for the positive button of its
 * restore-purchase prompt.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenrolia.learning.activity.LoginActivity;

public class LoginRedirectDialogListener implements DialogInterface.OnClickListener {
    public final SettingOptionListener optionListener;
    public LoginRedirectDialogListener(SettingOptionListener optionListener) {
                super();
        this.optionListener = optionListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.optionListener.activity, LoginActivity.class);
        optionListener.activity.startActivity(intent);
    }
}
