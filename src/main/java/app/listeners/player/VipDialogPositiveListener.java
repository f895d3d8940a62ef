/*
 * Handles the VIP dialog's upgrade button by closing the dialog first, then asking the fragment to
 * open the VIP membership screen.
 */
package app.listeners.player;

import android.content.DialogInterface;

public class VipDialogPositiveListener implements DialogInterface.OnClickListener {

    public final LessonsCatalogueFragment owner;

    public VipDialogPositiveListener(LessonsCatalogueFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.openVipMembership();
    }

}
