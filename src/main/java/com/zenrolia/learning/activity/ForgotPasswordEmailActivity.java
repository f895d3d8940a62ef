/*
 * Two steps share the e-mail field. sendCode posts the address so the server mails a code. The
 * reset button then passes the e-mail and code, as they read at that moment, to
 * ForgotPasswordClickListener along with the dialog's two password boxes. Each sendCode replaces
 * requestHandler with a new ForgotPasswordResultHandler, which the static accessors read and set.
 */
package com.zenrolia.learning.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.support.codec.MatchItem;
import app.ui.callbacks.ForgotPasswordClickListener;
import app.ui.callbacks.ForgotPasswordResultHandler;
import app.ui.callbacks.ShowKeyboardTask;

import com.zenrolia.learning.R;

import java.util.TreeMap;

/**
 * Forgotten password: sends a code to the account's e-mail, then sets a new password with that
 * code (asked twice in a dialog).
 */
public class ForgotPasswordEmailActivity extends BaseActivity {
    public Handler requestHandler;
    public EditText emailInput;
    public EditText codeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        emailInput = findViewById(R.id.forgot_email);
        codeInput = findViewById(R.id.forgot_code);
        findViewById(R.id.forgot_send_code).setOnClickListener(v -> sendCode());
        findViewById(R.id.forgot_reset).setOnClickListener(v -> showNewPasswordDialog());
        findViewById(R.id.forgot_close).setOnClickListener(v -> finish());
    }

    public static void setRequestHandler(ForgotPasswordEmailActivity activity, Handler handler) {
        activity.requestHandler = handler;
    }

    public static Handler getRequestHandler(ForgotPasswordEmailActivity activity) {
        return activity.requestHandler;
    }

    /** Asks the server to send a code to the e-mail; ForgotPasswordResultHandler takes the answer. */
    public void sendCode() {
        TreeMap<String, Object> fields = new TreeMap<String, Object>();
        // Trimmed so spaces typed around the address are not sent.
        fields.put("email", emailInput.getText().toString().trim());
        setRequestHandler(this, new ForgotPasswordResultHandler(this, getApplicationContext()));
        // The key is made for this request alone; unlike login, the result handler is not given
        // it.
        postSigned(fields, MatchItem.randomString(16), "/demo_ssm_app/appuser/sendEmailCodeRequest.do", requestHandler);
    }

    /** Asks for the new password twice; ForgotPasswordClickListener checks and sends it. */
    public void showNewPasswordDialog() {
        // Inflated with a null parent because the AlertDialog lays the view out when it is shown.
        View view = getLayoutInflater().inflate(R.layout.dialog_new_password, null);
        EditText passwordInput = view.findViewById(R.id.new_password);
        EditText confirmInput = view.findViewById(R.id.new_password_confirm);
        // The e-mail and code are read as text when the dialog opens, so edits to those fields
        // afterwards do not reach the listener.
        new AlertDialog.Builder(this).setTitle(R.string.forgot_new_password).setView(view)
                .setPositiveButton(R.string.ok, new ForgotPasswordClickListener(this, passwordInput, confirmInput,
                        emailInput.getText().toString().trim(), codeInput.getText().toString().trim(), getApplicationContext()))
                .setNegativeButton(R.string.cancel, null)
                .show();
        // Waits 300 ms so the dialog is on screen and the field can take focus before
        // ShowKeyboardTask runs.
        passwordInput.postDelayed(new ShowKeyboardTask(this, passwordInput), 300);
    }
}
