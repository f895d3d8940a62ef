/*
 * Opens the login screen from the VIP membership activity when the login button of
 * BuyClickListener's logged-out dialog is tapped; the membership screen is not finished.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenrolia.learning.activity.LoginActivity;

public class LoginDialogListener implements DialogInterface.OnClickListener {

    public final BuyClickListener owner;

    public LoginDialogListener(BuyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 跳转页面
        Intent intent = new Intent(owner.activity, LoginActivity.class);
        owner.activity.startActivity(intent);
    }
}
