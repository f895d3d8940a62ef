/*
 * Applies the result of the username change request. On msg 10041, the username captured at
 * construction is stored in sp, and the user info screen and menu adapter are refreshed. Any other
 * code is only logged, and a connection failure shows an uncentred toast; the loading dialog is
 * dismissed first in every case.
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

public class UsernameChangeHandler extends Handler {

    public final UserInfoActivity activity;
    /**
     * The new username from the request, written to sp only on success.
     */
    public final String username;
    public final MenuAdapter adapter;

    public UsernameChangeHandler(UserInfoActivity activity, String username, MenuAdapter adapter) {
        super();
        this.activity = activity;
        this.username = username;
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        UserInfoActivity.getLoadingDialog(this.activity).dismiss();
        int isSucess = msg.arg1;
        if (isSucess == 0) {
            //请求错误错误
            Toast.makeText(activity,R.string.connect_error, Toast.LENGTH_SHORT).show();
        } else if (isSucess == 1) {
            //请求成功
            String result = (String) msg.obj;
            System.out.println(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int msg_int = jsonObject.getInt("msg");
                if (msg_int == 10041) {
                    Toast toast = Toast.makeText(activity, R.string.success,Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    //修改成功
                    this.activity.sp.setUserName(this.username);
                    UserInfoActivity.refreshUserInfo(activity);
                    this.adapter.refresh();
                } else {
                    // A rejected change shows no toast, so the user only sees the loading dialog
                    // close.
                    Log.i("UserInfoActivity","更改用户名失败。");
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }
}
