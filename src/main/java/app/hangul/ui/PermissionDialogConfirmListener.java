/*
 * Closes the dialog, then asks for storage permission from the adapter's context, which must be an
 * Activity, since the cast throws ClassCastException for any other context.
 */
package app.hangul.ui;

import android.app.Activity;
import android.content.DialogInterface;

import app.support.PermissionUtil;

/**
 * Positive button of the storage permission dialog: asks for the permission.
 */
public class PermissionDialogConfirmListener implements DialogInterface.OnClickListener {
    public final ConsonantsAdapter owner;

    public PermissionDialogConfirmListener(ConsonantsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PermissionUtil.requestPermissions((Activity) ConsonantsAdapter.getContext(owner));
    }
}
