/*
 * Click listener that dismisses its dialog, whichever button was pressed.
 */
package app.support;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
