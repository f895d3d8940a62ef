/*
 * Click listener that opens the VIP membership screen from the fragment with an explicit intent,
 * the same screen the vowel adapter opens.
 */
package app.mine;

import android.content.Intent;
import android.view.View;

import com.zenrolia.learning.activity.VipMembershipActivity;

public class VipClickListener implements View.OnClickListener {
    public final MineFragment owner;

    public VipClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getContext(), VipMembershipActivity.class);
        owner.startActivity(intent);
    }
}
