/*
 * Processes the result of a registration request: the loading dialog closes, arg1 0 shows a
 * connection-error toast, and arg1 1 parses the JSON string in msg.obj. Code 10023 decrypts the
 * data field with the stored key, then saves login state, user id, email and token through the
 * activity's sp. It then opens MainActivity and finishes both the register screen and the static
 * LoginActivity instance. Code 10021 shows an email-exists toast. Other codes and any exception
 * produce no message to the user.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import app.support.codec.AesCipher;
import app.support.codec.HexCodec;

import com.zenrolia.learning.MainActivity;
import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.LoginActivity;
import com.zenrolia.learning.activity.RegisterActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterResultHandler extends Handler {
    public final RegisterActivity activity;
    public final Context context;
    /**
     * Key passed to AesCipher.decrypt for the response's data field.
     */
    public final String key;
    public final String account;
    public RegisterResultHandler(RegisterActivity activity, Context context, String key, String account){
        super();
        this.activity = activity;
        this.context = context;
        this.key = key;
        this.account = account;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Closed before branching, so every outcome clears the dialog.
        RegisterActivity.getLoadingDialog(activity).dismiss();
        Toast toast;
        if(msg.arg1 == 0) {
            toast = Toast.makeText(context, R.string.ConnectionError, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if(msg.arg1 == 1) {
            String result = (String)msg.obj;
            System.out.println(result);

            try {
                JSONObject json = new JSONObject(result);
                int code = json.getInt("msg");
                Log.d("RegisterActivity", "msg:" + code);
                if(code == 10023) {
                    // The data field takes the same path as in login: decrypt, then
                    // HexCodec.fromHexUtf8, then a JSON parse.
                    String decrypted = HexCodec.fromHexUtf8(AesCipher.decrypt(json.getString("data"), key));
                    JSONObject dataJson = new JSONObject(decrypted);
                    String userId = dataJson.getString("userId");
                    String accessToken = dataJson.getString("accessToken");
                    Log.d("RegisterActivity", code + ", userId:" + userId);
                    toast = Toast.makeText(context, R.string.ReigisterSuccess, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // Unlike the login path, no membership flag is read or written here.
                    activity.sp.setLogin(true);
                    activity.sp.setUserId(userId);
                    activity.sp.setEmail(account);
                    activity.sp.setToken(accessToken);
                    Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                    intent.putExtra("reconnectFlag", 1);
                    activity.startActivity(intent);
                    activity.finish();
                    // This also finishes the login screen through its static instance, so back
                    // does not return to it. If that field is null, this throws after MainActivity
                    // has started, and the catch only prints the error.
                    LoginActivity.instance.finish();
                } else if(code == 10021) {
                    Log.d("examplesoft", "email exist");
                    toast = Toast.makeText(context, R.string.EmailAlreadyExist, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
