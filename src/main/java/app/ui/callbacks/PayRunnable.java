/*
 * Runs the blocking Alipay payV2 call for one order string off the main thread. It posts the SDK's
 * result map back as a message with what 1, which AlipayResultHandler treats as a payment result.
 */
package app.ui.callbacks;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.zenrolia.learning.activity.VipMembershipActivity;

import java.util.Map;

public class PayRunnable implements Runnable {
    public final OrderHandler handler;
    public final String orderInfo;
    public PayRunnable(OrderHandler handler, String orderInfo) {
        this.handler = handler;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(this.handler.activity);
        // 调用支付接口，获取支付结果
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Log.i("VipMembershipActivity", result.toString());
        Message msg = new Message();
        // 1: pay result
        msg.what = 1;
        msg.obj = result;
        // The target handler is fetched from the activity; the OrderHandler field is used only to
        // reach that activity.
        VipMembershipActivity.getPayHandler(this.handler.activity).sendMessage(msg);
    }
}
