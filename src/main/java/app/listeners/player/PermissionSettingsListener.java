/*
 * Sends the user from the fragment's permission dialog to system settings; owner supplies both the
 * package name and the startActivity call.
 */
package app.listeners.player;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The permission dialog's settings button: closes the dialog and opens the app's page in the
 * system settings, where the storage permission is granted.
 */
public class PermissionSettingsListener implements DialogInterface.OnClickListener {
    public final PhrasesFragment owner;

    public PermissionSettingsListener(PhrasesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The "package" scheme URI built from the package name selects this app's detail page;
        // owner must still be attached, since getContext() returns null otherwise.
        owner.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", owner.getContext().getPackageName(), null)));
    }
}
