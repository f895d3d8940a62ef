/*
 * Validates the new password typed into a reset dialog and, if it is valid, sends the reset
 * request for the email and code the listener was built with. A password of 6 to 16 characters
 * that matches its confirmation is MD5-hashed and put with the email and code into a sorted map.
 * That map is turned into signed form parameters under a fresh random key. A ForgotPasswordHandler
 * created here is registered on the activity and the loading dialog is shown.
 * NetworkUtil.postRequest then delivers the response to that handler, which dismisses the dialog.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import app.support.codec.MatchItem;
import app.support.codec.SignedRequestBuilder;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.ForgotPasswordEmailActivity;
import com.zenrolia.learning.util.MD5Util;
import com.zenrolia.learning.util.NetworkUtil;

import java.util.ArrayList;
import java.util.TreeMap;

public class ForgotPasswordClickListener implements DialogInterface.OnClickListener {

    public final ForgotPasswordEmailActivity activity;
    public final EditText passwordInput;
    public final EditText confirmInput;
    public final String email;
    public final String code;
    public final Context context;

    public ForgotPasswordClickListener(ForgotPasswordEmailActivity activity, EditText passwordInput,
                                   EditText confirmInput, String email, String code, Context context) {
        this.activity = activity;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.email = email;
        this.code = code;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 点击确定
        if (passwordInput.getText().toString().length() < 6 ||
                passwordInput.getText().toString().length() > 16) {
            // Length is checked on the raw text: 5 characters lands here, 6 and 16 pass, and 17
            // lands here.
            Toast toast = Toast.makeText(activity.getApplicationContext(),
                    R.string.newpast_error, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (!passwordInput.getText().toString().equals(confirmInput.getText().toString())) {
            // Reached only for a valid length; the two fields must match exactly, with no
            // trimming.
            Toast toast = Toast.makeText(activity.getApplicationContext(),
                    R.string.Twopassword_Inconsistencies, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            // 请求更改密码
            TreeMap<String, Object> param = new TreeMap<String, Object>();
            // TreeMap keeps its keys sorted, so the entries iterate as code, email, password
            // regardless of the order they are put in.
            param.put("email",this.email);
            param.put("code",this.code);
            param.put("password", MD5Util.md5(passwordInput.getText().toString().trim()));
            // A new 16-character key is made for each request and goes only to buildSignedParams
            // here.
            String key = MatchItem.randomString(16);
            ArrayList formparams = null;
            try {
                formparams = SignedRequestBuilder.buildSignedParams(param, key);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 生成请求结果处理handler
            ForgotPasswordHandler handler = new ForgotPasswordHandler(this);
            // The handler is stored on the activity and read back for the post call, so the
            // activity holds the handler for this request.
            ForgotPasswordEmailActivity.setRequestHandler(this.activity, handler);
            // 显示loading窗口
            activity.loadingDialog.show();
            NetworkUtil.postRequest(formparams, NetworkUtil.connectURL() + "/demo_ssm_app/appuser/forgotPasswordRequest.do", ForgotPasswordEmailActivity.getRequestHandler(this.activity));
        }
    }
}
