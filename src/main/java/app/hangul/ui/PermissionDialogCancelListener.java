/*
 * Cancel button of the storage-permission dialog: it only dismisses the dialog, and the adapter
 * reference it holds is never used.
 */
package app.hangul.ui;

import android.content.DialogInterface;

public class PermissionDialogCancelListener implements DialogInterface.OnClickListener {
  public final ConsonantsAdapter owner;

  public PermissionDialogCancelListener(ConsonantsAdapter owner) {
    this.owner = owner;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
