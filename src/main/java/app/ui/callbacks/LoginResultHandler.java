/*
 * Handles the result message of a login request. It first dismisses the loading dialog, then
 * branches on msg.arg1: 0 means a connection failure, and 1 means a response string in msg.obj. On
 * success code 10007, the encrypted data field is decrypted with the key given to the constructor.
 * The user id, token, email and membership are then saved through the activity's sp before
 * MainActivity starts and the login screen finishes. Any other arg1 only closes the dialog.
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

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResultHandler extends Handler {
    public final LoginActivity activity;
    public final Context context;
    /**
     * Key passed to AesCipher.decrypt for the response's data field.
     */
    public final String key;
    /**
     * Saved as the email on a successful login.
     */
    public final String account;
    public LoginResultHandler(LoginActivity activity, Context context, String key, String account){
        super();
        this.activity = activity;
        this.context = context;
        this.key = key;
        this.account = account;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The dialog is dismissed before branching, so failures and exceptions close it too.
        LoginActivity.getLoadingDialog(activity).dismiss();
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
                // The "msg" field holds a numeric result code; 10007 is the only value treated as
                // success.
                int code = json.getInt("msg");
                Log.d("LoginActivity", "msg:" + code);
                if(code == 10007) {

                    // The decrypted output goes through HexCodec.fromHexUtf8 and is parsed as a
                    // second JSON object; result and json are reused for it, and result then holds
                    // the user id.
                    result = HexCodec.fromHexUtf8(AesCipher.decrypt(json.getString("data"), key));
                    json = new JSONObject(result);
                    result = json.getString("userId");
                    String accessToken = json.getString("accessToken");
                    Log.d("LoginActivity", code + ", userId: " + result);
                    toast = Toast.makeText(context, R.string.LoggedInSuccess, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // Session fields are written before memberFlag is read. If memberFlag is
                    // missing, login state stays saved, the catch shows the server-error toast,
                    // and the screen stays open.
                    activity.sp.setLogin(true);
                    activity.sp.setEmail(account);
                    activity.sp.setUserId(result);
                    activity.sp.setToken(accessToken);
                    code = json.getInt("memberFlag");
                    Log.i("LoginActivity", "memberFlag: " + code);
                    // Only memberFlag 10006 marks the user as a member; any other number clears
                    // membership.
                    if(code == 10006) {
                        activity.sp.setMember(true);
                    } else {
                        activity.sp.setMember(false);
                    }

                    Intent itMainActivity = new Intent(context, MainActivity.class);
                    itMainActivity.putExtra("reconnectFlag", 1);
                    activity.startActivity(itMainActivity);
                    // Finishing after the start removes the login screen from the back stack.
                    activity.finish();
                } else {
                    Log.d("LoginActivity", "fail");
                    toast = Toast.makeText(context, R.string.LoginFailed, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } catch (Exception e) {
                // A malformed response or missing field ends here, with the dialog already
                // dismissed, and shows the server error.
                e.printStackTrace();
                toast = Toast.makeText(context, R.string.serveer_error, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

        }

    }
}
