/*
 * Click listener that dismisses its dialog and then opens VipMembershipActivity from the context
 * it was built with.
 */
package app.support;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.zenrolia.learning.activity.VipMembershipActivity;

public final class VipDialogListener implements DialogInterface.OnClickListener {

	public final Context context;

	/**
	 * The context is held for the listener's lifetime and must be able to start an activity.
	 */
	public VipDialogListener(Context context) {
		this.context = context;
	}

	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		Intent intent = new Intent(context, VipMembershipActivity.class);
		context.startActivity(intent);
	}

}
