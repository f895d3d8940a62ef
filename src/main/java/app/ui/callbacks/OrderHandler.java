/*
 * Takes the order-creation response, recovers the encrypted order string and starts the Alipay
 * payment on a worker thread. A msg of 20002 means data holds the payload. That payload is
 * decrypted with the key given at construction, and the resulting hex is decoded to UTF-8 JSON.
 * Its orderIfo field then goes to a PayRunnable. Every other outcome is only logged.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.support.codec.AesCipher;
import app.support.codec.HexCodec;

import com.zenrolia.learning.activity.BaseActivity;
import com.zenrolia.learning.activity.VipMembershipActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderHandler extends Handler {

    public final VipMembershipActivity activity;
    /**
     * Key passed to AesCipher.decrypt for the data field of this response.
     */
    public final String key;

    public OrderHandler(VipMembershipActivity activity, String key) {
        super();
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void handleMessage(Message msg) {
        // 先销毁loading
        ((BaseActivity)this.activity).loadingDialog.dismiss();
        super.handleMessage(msg);
        // arg1 0 is only logged, so after a failed order request the user sees nothing beyond the
        // closed loading dialog.
        int isSucess = msg.arg1;
        if (isSucess == 0) {
            //请求错误错误
            Log.d("VipMembershipActivity", "连接失败 connect error");
        } else if (isSucess == 1) {
            //请求成功
            String result = (String) msg.obj;
            Log.d("VipMembershipActivity", result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int statusCode = jsonObject.getInt("msg");
                Log.d("VipMembershipActivity", "msg: " + statusCode);
                if (statusCode == 20002) {
                    // decrypt yields hex text rather than JSON; fromHexUtf8 turns it into the JSON
                    // string parsed next.
                    String hex = AesCipher.decrypt(jsonObject.getString("data"), this.key);
                    String dataString = HexCodec.fromHexUtf8(hex);
                    JSONObject dataObject = new JSONObject(dataString);
                    String orderIfo = dataObject.getString("orderIfo");
                    Log.i("VipMembershipActivity", "orderIfo: " + orderIfo);
                    // 子线程调用
                    Runnable payRunnable = new PayRunnable(this, orderIfo);
                    // payV2 waits for the payment to finish, so it runs on its own thread, and its
                    // result comes back as a Message.
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}
