/*
 * Handles the restore-purchase response for the settings screen. After the inherited loading
 * dialog is dismissed, a connection failure (arg1 0) is only logged, while arg1 1 parses the JSON
 * in msg.obj. Code 10008 decrypts the data field with the stored key, and its memberFlag sets the
 * stored membership; a dialog then reports success or failure. Any other code is only logged, and
 * exceptions are printed without any message to the user.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import app.support.codec.AesCipher;
import app.support.codec.HexCodec;

import com.zenrolia.learning.activity.BaseActivity;
import com.zenrolia.learning.activity.SettingActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class RestorePurchaseHandler extends Handler {
    public final SettingActivity activity;
    /**
     * Key passed to AesCipher.decrypt for the response's data field.
     */
    public final String key;

    public RestorePurchaseHandler(SettingActivity activity, String key){
        super();
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ((BaseActivity)activity).loadingDialog.dismiss();
        AlertDialog.Builder builder;
        if(msg.arg1 == 0) {
            Log.d("SettingActivity", "连接失败 connect error");
        } else if(msg.arg1 == 1) {
            String temp = (String) msg.obj;
            Log.d("SettingActivity", temp);
            try {
                JSONObject jsonObject = new JSONObject(temp);
                int resultCode = jsonObject.getInt("msg");
                Log.d("SettingActivity", "msg: " + resultCode);
                if(resultCode == 10008) {
                    // Decoded the same way as the login data: decrypt, HexCodec.fromHexUtf8, then
                    // JSON.
                    String data = HexCodec.fromHexUtf8(AesCipher.decrypt(jsonObject.getString("data"), key));
                    JSONObject jsonObjectData =new JSONObject(data);
                    int memberFlag = jsonObjectData.getInt("memberFlag");
                    Log.i("SettingActivity", "memberFlag: " + memberFlag);
                    // 10006 is the same member value the login handler checks; any other value
                    // clears membership and shows the failure dialog.
                    if(memberFlag == 10006) {
                        activity.sp.setMember(true);
                        builder = new AlertDialog.Builder(activity);
                        builder.setTitle("提示");
                        builder.setMessage("恢复购买成功！");
                        // A null listener on the negative button means the button only closes the
                        // dialog.
                        builder.setNegativeButton("OK", null);
                        builder.show();
                    } else {
                        activity.sp.setMember(false);
                        builder = new AlertDialog.Builder(activity);
                        builder.setTitle("提示");
                        builder.setMessage("恢复购买失败！");
                        builder.setNegativeButton("OK", null);
                        builder.show();
                    }
                } else {
                    //重连失败
                    Log.d("SettingActivity", "重连失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
