/*
 * Receives the response to the password reset request sent by ForgotPasswordClickListener and
 * reports it with centred toasts. arg1 0 is treated as a failed request, and arg1 1 as a response
 * body String in obj. That body is parsed as JSON, and its integer msg field picks the toast. Any
 * other arg1 value only dismisses the loading dialog.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.zenrolia.learning.R;

import org.json.JSONException;
import org.json.JSONObject;

// handles the result of the password reset request
public class ForgotPasswordHandler extends Handler {

    /**
     * Supplies the activity, whose loading dialog is closed, and the context that every toast here
     * uses.
     */
    public final ForgotPasswordClickListener listener;

    public ForgotPasswordHandler(ForgotPasswordClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 销毁进度条
        listener.activity.loadingDialog.dismiss();
        // The loading dialog is already dismissed above for every message, including arg1 values
        // other than 0 and 1.
        int isSuccess = msg.arg1;
        if (isSuccess == 0) {
            // 请求错误错误
            Toast toast = Toast.makeText(listener.context, R.string.connect_error, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (isSuccess == 1) {
            // 请求成功
            String result = (String) msg.obj;
            System.out.println(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // getInt throws JSONException when msg is missing or not a number, which lands in
                // the catch and shows the server error toast.
                int msgCode = jsonObject.getInt("msg");
                Log.i("ForgotPasswordEmail", "msg:" + msgCode);
                // 10089 is the only code treated as success; 10082 and 10088 get their own error
                // toasts, and any other code gets the server error toast.
                if (msgCode == 10089) {
                    Toast toast = Toast.makeText(listener.context, R.string.success,
                            Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (msgCode == 10082) {
                    Log.d("ForgotPasswordEmail", "fail");
                    Toast toast = Toast.makeText(listener.context, R.string.password_error,
                            Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (msgCode == 10088) {
                    Log.d("ForgotPasswordEmail", "fail");
                    Toast toast = Toast.makeText(listener.context, R.string.authenticode_error,
                            Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    Toast toast = Toast.makeText(listener.context, R.string.serveer_error,
                            Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast toast = Toast.makeText(listener.context, R.string.serveer_error, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }
}
