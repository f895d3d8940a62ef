/*
 * Applies the result of the email change request on the user info screen. The new email is
 * captured at construction. On msg 10055, it is written into the activity's sp and both the screen
 * and the menu adapter are refreshed, while 10057 shows the email-taken toast. A failed request
 * shows a connection error toast, and the loading dialog is dismissed on every message.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import app.adapter.MenuAdapter;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.UserInfoActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoUpdateHandler extends Handler {

    public final UserInfoActivity activity;
    /**
     * The email the request asked for, saved locally only when the server answers 10055.
     */
    public final String email;
    public final MenuAdapter adapter;

    public UserInfoUpdateHandler(UserInfoActivity activity, String email, MenuAdapter adapter) {
        super();
        this.activity = activity;
        this.email = email;
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        UserInfoActivity.getLoadingDialog(this.activity).dismiss();
        int isSucess = msg.arg1;
        if (isSucess == 0) {
            //请求错误错误
            Toast toast = Toast.makeText(activity,R.string.connect_error, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        } else if (isSucess == 1) {
            //请求成功
            String result = (String) msg.obj;
            System.out.println(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int msg_int = jsonObject.getInt("msg");
                if (msg_int == 10055) {
                    Toast toast = Toast.makeText(activity, R.string.success,Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    //修改成功
                    this.activity.sp.setEmail(this.email);
                    // sp is written before refreshUserInfo and adapter.refresh run, so anything
                    // they read from sp already sees the new email.
                    UserInfoActivity.refreshUserInfo(activity);
                    this.adapter.refresh();
                } else if (msg_int == 10057) {
                    Log.d("demotech", "fail");
                    Toast toast = Toast.makeText(activity, R.string.email_exist,Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }
            } catch (JSONException e1) {
                // A malformed body is only printed, and sp and the screen stay unchanged.
                e1.printStackTrace();
            }
        }
    }
}
