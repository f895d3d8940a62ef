/*
 * Opens the VIP membership screen. A click builds an explicit intent from the fragment's context
 * and starts that activity through the fragment.
 */
package app.listeners.practice;

import android.content.Intent;
import android.view.View;

import com.zenrolia.learning.activity.VipMembershipActivity;

/**
 * 前往购买Vip
 */
public class VipMembershipClickListener implements View.OnClickListener {
    public final PracticeFragment fragment;

    public VipMembershipClickListener(PracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), VipMembershipActivity.class);
        fragment.startActivity(intent);
    }
}
