/*
 * Click listener that finishes the login activity passed in, closing the login screen with no
 * network call or saved state.
 */
package app.ui.callbacks;

import android.view.View;

import com.zenrolia.learning.activity.LoginActivity;

public class LoginCloseListener implements View.OnClickListener {
    public final LoginActivity activity;
    public LoginCloseListener(LoginActivity activity) {
                super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
