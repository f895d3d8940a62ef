/*
 * Confirm button of the consonant upgrade dialog: it dismisses the dialog, then asks the adapter
 * to open the membership screen.
 */
package app.hangul.ui;

import android.content.DialogInterface;

public class VipDialogConfirmListener implements DialogInterface.OnClickListener {
  public final ConsonantsAdapter owner;

  public VipDialogConfirmListener(ConsonantsAdapter owner) {
    this.owner = owner;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    owner.openMembership();
  }
}
