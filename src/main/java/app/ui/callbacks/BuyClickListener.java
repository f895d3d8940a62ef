/*
 * Decides what tapping the buy button does on the VIP membership screen, using the login and
 * membership flags in the activity's sp. A logged-in non-member starts the purchase through
 * VipMembershipActivity.startPurchase, and a member is told no purchase is needed. A logged-out
 * user gets a dialog whose login button opens the login screen through LoginDialogListener.
 */
package app.ui.callbacks;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.VipMembershipActivity;

public class BuyClickListener implements View.OnClickListener {

    public final VipMembershipActivity activity;

    public BuyClickListener(VipMembershipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.i("VipMembershipActivity", "点击购买");
        try {
            // Login is checked first, so the membership flag is only consulted for a logged-in
            // user.
            if (this.activity.sp.isLogin()) {
                if (this.activity.sp.isMember()) {
                    AlertDialog builder = new AlertDialog.Builder(activity)
                            .setTitle("提示")
                            .setMessage("您已经购买了Pro版本，无需再次购买。")
                            .setPositiveButton("好的", null)
                            .show();
                    // 按钮的颜色需要单独设置
                    builder.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.main_background));
                } else  {
                    // 生成订单
                    VipMembershipActivity.startPurchase(activity);
                }
            } else {
                // LoginDialogListener is given this listener so it can reach the activity to start
                // the login screen from.
                AlertDialog builder = new AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage("您需要登陆以后才能购买。")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("登陆", new LoginDialogListener(BuyClickListener.this))
                        .show();
                // 按钮的颜色需要单独设置
                builder.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.main_background));
                builder.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.gray));
            }
        }  catch (Exception e) {
            // Exceptions from the dialogs or from startPurchase are printed, and the tap then does
            // nothing further.
            e.printStackTrace();
        }
    }
}
