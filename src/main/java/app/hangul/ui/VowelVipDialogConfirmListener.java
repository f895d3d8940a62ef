/*
 * Confirm button of VowelAdapter's upgrade dialog: it dismisses the dialog, then calls
 * openVipMembership on the adapter passed in at construction.
 */
package app.hangul.ui;

import android.content.DialogInterface;

public class VowelVipDialogConfirmListener implements DialogInterface.OnClickListener {
    public final VowelAdapter owner;

    public VowelVipDialogConfirmListener(VowelAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.openVipMembership();
    }
}
