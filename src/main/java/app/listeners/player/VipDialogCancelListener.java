/*
 * Closes the VIP dialog when its negative button is pressed and does nothing else.
 */
package app.listeners.player;

import android.content.DialogInterface;

public class VipDialogCancelListener implements DialogInterface.OnClickListener {

    public final LessonsCatalogueFragment owner;

    public VipDialogCancelListener(LessonsCatalogueFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
