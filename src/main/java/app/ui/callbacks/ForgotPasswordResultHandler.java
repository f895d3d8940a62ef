/*
 * Reports the response to the request that sends the password reset email, dismissing the
 * activity's loading dialog first. arg1 0 shows a connection error toast, and arg1 1 parses obj as
 * a JSON string and reads its integer msg. Unlike ForgotPasswordHandler, it keeps the activity and
 * context itself instead of reaching them through a click listener.
 */
package app.ui.callbacks;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.ForgotPasswordEmailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordResultHandler extends Handler {

    public final ForgotPasswordEmailActivity activity;
    /**
     * Context used for every toast; the activity field is used only for its loading dialog.
     */
    public final Context context;

    public ForgotPasswordResultHandler(ForgotPasswordEmailActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.activity.loadingDialog.dismiss();
        int isSuccess = msg.arg1;
        if (isSuccess == 0) {
            // 请求错误错误
            Toast toast = Toast.makeText(this.context, R.string.connect_error, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (isSuccess == 1) {
            // 请求成功
            String result = (String) msg.obj;
            System.out.println(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int msgCode = jsonObject.getInt("msg");
                Log.i("ForgotPasswordEmail", "msg:" + msgCode);
                // 10073 is the only success code; every other msg value, whatever its cause, shows
                // the email-not-exist toast.
                if (msgCode == 10073) {
                    Toast toast = Toast.makeText(this.context, R.string.send_email_success,
                            Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    Log.d("ForgotPasswordEmail", "fail");
                    Toast toast = Toast.makeText(this.context, R.string.email_not_exist,
                            Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } catch (JSONException e) {
                // A body that is not JSON or lacks an integer msg ends here with the server error
                // toast.
                e.printStackTrace();
                Toast toast = Toast.makeText(this.context, R.string.serveer_error, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }
}
