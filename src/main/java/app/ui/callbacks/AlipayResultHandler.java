/*
 * Turns the Alipay SDK's payment result, posted as a Message, into a membership update and a
 * dialog on the VIP membership screen. PayRunnable sends what 1 with the SDK's result map once the
 * payment finishes. This handler wraps the map in PayResult, reads its status and picks one of
 * several dialogs. Only the success status changes state, by marking the stored user as a member.
 * Its dialog button hands off to PaySuccessDialogListener, and the catch-all failure dialog hands
 * off to FeedbackMailDialogListener; both reach the activity through the public activity field.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import app.support.PayResult;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.VipMembershipActivity;

import java.util.Map;

public class AlipayResultHandler extends Handler {

    /**
     * The screen whose sp preferences, resources and context every dialog here uses; the listeners
     * created below read it back through this field.
     */
    public final VipMembershipActivity activity;

    public AlipayResultHandler(VipMembershipActivity activity) {
        // The no-argument Handler constructor binds to the looper of the constructing thread, so
        // messages sent from the payment thread are handled on that thread.
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // what selects the kind of SDK callback: 1 is a payment result, 2 is only logged, and
        // anything else is ignored.
        switch (msg.what) {
            case 1: {
                try {
                    Log.i("VipMembershipActivity", "SDK_PAY_FLAG");
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // TextUtils.equals accepts null, so a missing status matches none of the codes
                    // and falls through to the generic failure dialog with the contact option.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Membership is stored before the dialog is built, so it is already set
                        // even if the user never taps the button.
                        activity.sp.setMember(true);
                        // The button opens the main screen through PaySuccessDialogListener, which
                        // reaches the activity through this handler.
                        AlertDialog builder = new AlertDialog.Builder(activity)
                                .setTitle("交易提示")
                                .setMessage("购买成功")
                                .setPositiveButton("好的", new PaySuccessDialogListener(AlipayResultHandler.this))
                                .show();
                        // 按钮的颜色需要单独设置
                        builder.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.main_background));
                    } else if(TextUtils.equals(resultStatus, "4000")) {
                        // 订单支付失败的情况
                        AlertDialog builder = new AlertDialog.Builder(activity)
                                .setTitle("交易提示")
                                .setMessage("支付失败")
                                .setPositiveButton("好的", null)
                                .show();
                        // 按钮的颜色需要单独设置
                        builder.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.main_background));
                    } else if(TextUtils.equals(resultStatus, "5000")) {
                        // 重复请求
                        AlertDialog builder = new AlertDialog.Builder(activity)
                                .setTitle("交易提示")
                                .setMessage("重复请求")
                                .setPositiveButton("好的", null)
                                .show();
                        // 按钮的颜色需要单独设置
                        builder.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.main_background));
                    } else if(TextUtils.equals(resultStatus, "6001")) {
                        // 用户中途取消
                        AlertDialog builder = new AlertDialog.Builder(activity)
                                .setTitle("交易提示")
                                .setMessage("交易取消")
                                .setPositiveButton("好的", null)
                                .show();
                        // 按钮的颜色需要单独设置
                        builder.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.main_background));
                    } else if(TextUtils.equals(resultStatus, "6002")) {
                        // 网络连接出错
                        AlertDialog builder = new AlertDialog.Builder(activity)
                                .setTitle("交易提示")
                                .setMessage("网络连接出错")
                                .setPositiveButton("好的", null)
                                .show();
                        // getButton only returns the button once show() has run, which is why
                        // every branch sets the colour after the builder chain.
                        builder.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.main_background));
                    } else {
                        // 其它支付错误
                        AlertDialog builder = new AlertDialog.Builder(activity)
                                .setTitle("交易提示")
                                .setMessage("购买失败，请稍后重试，如有疑问请联系客服。")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("联系客服", new FeedbackMailDialogListener(AlipayResultHandler.this))
                                .show();
                        // 按钮的颜色需要单独设置
                        builder.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.main_background));
                        builder.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.gray));
                    }
                } catch (Exception e) {
                    // Any failure while reading the result or building a dialog is only printed,
                    // and the user then sees nothing for this payment.
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                // Authorization callbacks get no handling here beyond this log line.
                Log.i("VipMembershipActivity", "SDK_AUTH_FLAG");
                break;
            }
            default:
                break;
        }
    }
}
