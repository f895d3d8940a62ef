/*
 * Dialog button listener that dismisses the dialog whose button was pressed, whatever button index
 * it is given.
 */
package app.hangul.ui;

import android.content.DialogInterface;

public class DismissDialogClick implements DialogInterface.OnClickListener {
    public final ContentFragmentSecond fragment;
    public DismissDialogClick(ContentFragmentSecond fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
