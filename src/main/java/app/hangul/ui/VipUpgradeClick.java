/*
 * Positive-button listener for the members-only dialog. It dismisses the dialog, then starts
 * VipMembershipActivity from the fragment, using the fragment's context to build the intent.
 */
package app.hangul.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenrolia.learning.activity.VipMembershipActivity;

public class VipUpgradeClick implements DialogInterface.OnClickListener {
    public final ContentFragmentSecond fragment;

    public VipUpgradeClick(ContentFragmentSecond fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(fragment.getContext(),VipMembershipActivity.class);
        fragment.startActivity(intent);
    }
}
