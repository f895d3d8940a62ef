/*
 * Handles the response to the account deletion request on the user info screen. The loading dialog
 * is dismissed first, and for arg1 1 the integer msg in the JSON body decides the outcome. On
 * 20301, the activity's onAccountDeleted runs, a confirmation toast shows, the main screen opens
 * and the user info screen finishes. Any other code, or a body that cannot be parsed, shows the
 * delete-failure toast.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.zenrolia.learning.MainActivity;
import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.UserInfoActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoDeleteHandler extends Handler {

    public final UserInfoActivity activity;

    public UserInfoDeleteHandler(UserInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        UserInfoActivity.getLoadingDialog(this.activity).dismiss();
        int isSuccess = msg.arg1;
        // A connection failure is only logged, so the user sees just the loading dialog closing.
        if (isSuccess == 0) {
            //请求错误错误
            Log.d("UserInfoActivity", "连接失败 connect error");
        } else if (isSuccess == 1) {
            //请求成功
            String result = (String) msg.obj;
            Log.d("UserInfoActivity", result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int msgCode = jsonObject.getInt("msg");
                Log.d("UserInfoActivity", "msg: " + msgCode);
                if (msgCode == 20301) {
                    Log.d("UserInfoActivity", "删除成功");
                    UserInfoActivity.onAccountDeleted(this.activity);
                    Toast toast = Toast.makeText(activity,activity.getString(R.string.userinfo_activity_15), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    //跳转到首页
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    // Finishing after starting MainActivity takes the user info screen off the
                    // back stack, so back does not return to it.
                    activity.finish();
                } else {
                    Log.d("UserInfoActivity", "删除失败");
                    Toast toast = Toast.makeText(activity,activity.getString(R.string.delete_fail), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
                Toast toast = Toast.makeText(activity,activity.getString(R.string.delete_fail), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }
        }
    }
}
