/*
 * Dismisses the dialog, then asks for storage permission through the context
 * VowelAdapter.contextOf returns, which has to be an Activity or the cast throws.
 */
package app.hangul.ui;

import android.app.Activity;
import android.content.DialogInterface;

import app.support.PermissionUtil;

/**
 * Positive button of the storage permission dialog: asks for the permission.
 */
public class VowelDialogConfirmListener implements DialogInterface.OnClickListener {
    public final VowelAdapter owner;

    public VowelDialogConfirmListener(VowelAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PermissionUtil.requestPermissions((Activity) VowelAdapter.contextOf(owner));
    }
}
