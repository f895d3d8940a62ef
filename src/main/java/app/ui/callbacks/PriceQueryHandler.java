/*
 * Shows the membership price on the VIP screen from the price query response. With msg 20009, the
 * data field is decrypted with the key held here and hex-decoded to JSON. Its price string is
 * written into the activity's price text behind a ¥ sign, so a price of 30 shows as ¥30.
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

public class PriceQueryHandler extends Handler {

    public final VipMembershipActivity activity;
    public final String key;

    public PriceQueryHandler(VipMembershipActivity activity, String key) {
        super();
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // arg1 0 is only logged; no toast is shown, and the price text keeps whatever it had.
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
                if (statusCode == 20009) {
                    String hex = AesCipher.decrypt(jsonObject.getString("data"), this.key);
                    String dataString = HexCodec.fromHexUtf8(hex);
                    JSONObject dataObject = new JSONObject(dataString);
                    String price = dataObject.getString("price");
                    VipMembershipActivity.getPriceText(this.activity).setText("¥" + price);
                } else {
                    Log.d("VipMembershipActivity", "获取价格失败");
                }
                // The loading dialog is closed after either status branch, but when arg1 is 0 or
                // when parsing or decryption throws, this line is not reached.
                BaseActivity baseActivityPrice = this.activity;
                baseActivityPrice.loadingDialog.dismiss();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}
