/*
 * Cancel button of the fragment's permission dialog; PermissionSettingsListener handles the
 * settings button, and choosing this one leaves storage permission ungranted with no further
 * request.
 */
package app.listeners.player;

import android.content.DialogInterface;

/**
 * Only closes the dialog. owner is held but not used here.
 */
public class PermissionDialogCancelListener implements DialogInterface.OnClickListener {
    public final PhrasesFragment owner;

    public PermissionDialogCancelListener(PhrasesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
