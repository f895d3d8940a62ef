/*
 * Click handler for a VowelAdapter dialog button; it holds the adapter it was built for and acts
 * only on the dialog.
 */
package app.hangul.ui;

import android.content.DialogInterface;

public class VowelVipDialogCancelListener implements DialogInterface.OnClickListener {
  public final VowelAdapter owner;

  public VowelVipDialogCancelListener(VowelAdapter owner) {
    this.owner = owner;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    // Cancel only closes the dialog.
    dialog.dismiss();
  }
}
