package app.support;

import android.content.DialogInterface;

/**
 * click listener for closing a dialog
 */
public final class CloseDialogListener implements DialogInterface.OnClickListener {

	/**
	 * The button index is ignored, so any button closes the dialog.
	 */
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}

}
