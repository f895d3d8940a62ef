/*
 * Cancel button of the upgrade dialog: it dismisses the dialog and does nothing else, leaving the
 * adapter it holds unused.
 */
package app.hangul.ui;

import android.content.DialogInterface;

public class UpgradeDialogCancelListener implements DialogInterface.OnClickListener {
  public final ConsonantsAdapter owner;

  public UpgradeDialogCancelListener(ConsonantsAdapter owner) {
    this.owner = owner;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
