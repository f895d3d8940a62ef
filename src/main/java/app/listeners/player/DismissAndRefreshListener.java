/*
 * Dialog button handler that closes the dialog, then calls the owning fragment's
 * openVipMembership.
 */
package app.listeners.player;

import android.content.DialogInterface;

public class DismissAndRefreshListener implements DialogInterface.OnClickListener {
    public final PhrasesFragment owner;

    public DismissAndRefreshListener(PhrasesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.openVipMembership();
    }
}
