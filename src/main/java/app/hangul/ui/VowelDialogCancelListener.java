/*
 * Cancel handler for VowelAdapter's dialogs that only dismisses the dialog; the adapter it stores
 * is never read.
 */
package app.hangul.ui;

import android.content.DialogInterface;

public class VowelDialogCancelListener implements DialogInterface.OnClickListener {
    public final VowelAdapter owner;

    public VowelDialogCancelListener(VowelAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
