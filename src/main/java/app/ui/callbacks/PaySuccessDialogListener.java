/*
 * Opens the main screen when the button of the payment success dialog built by AlipayResultHandler
 * is tapped; the membership activity it starts from is not finished.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenrolia.learning.MainActivity;

public class PaySuccessDialogListener implements DialogInterface.OnClickListener {
    public final AlipayResultHandler owner;

    public PaySuccessDialogListener(AlipayResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 跳转页面
        Intent intent = new Intent(this.owner.activity, MainActivity.class);
        this.owner.activity.startActivity(intent);
    }
}
