/*
 * Mirrors the login screen. The trimmed e-mail and the MD5 of the trimmed password go into a
 * signed request under a fresh key. RegisterResultHandler gets the key and e-mail for the reply,
 * and getLoadingDialog gives it this screen's dialog.
 */
package com.zenrolia.learning.activity;

import android.os.Bundle;
import android.widget.EditText;

import app.support.LoadingDialog;
import app.support.codec.MatchItem;
import app.ui.callbacks.CloseRegisterListener;
import app.ui.callbacks.RegisterResultHandler;

import com.zenrolia.learning.R;
import com.zenrolia.learning.util.MD5Util;

import java.util.TreeMap;

/**
 * Creates an account from an e-mail and a password (opened from the login screen).
 */
public class RegisterActivity extends BaseActivity {
    public EditText emailInput;
    public EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        emailInput = findViewById(R.id.register_email);
        passwordInput = findViewById(R.id.register_password);
        findViewById(R.id.register_submit).setOnClickListener(v -> register());
        findViewById(R.id.register_close).setOnClickListener(new CloseRegisterListener(this));
    }

    public static LoadingDialog getLoadingDialog(RegisterActivity activity) {
        return activity.loadingDialog;
    }

    /** Sends the e-mail and the password's MD5; RegisterResultHandler takes the answer. */
    public void register() {
        String email = emailInput.getText().toString().trim();
        TreeMap<String, Object> fields = new TreeMap<String, Object>();
        fields.put("email", email);
        // Trimming happens before hashing, so spaces at either end never become part of the
        // password.
        fields.put("password", MD5Util.md5(passwordInput.getText().toString().trim()));
        // The reply comes back under this key, so it is passed to the handler as well as used for
        // the request.
        String key = MatchItem.randomString(16);
        postSigned(fields, key, "/demo_ssm_app/appuser/registerRequest.do",
                new RegisterResultHandler(this, getApplicationContext(), key, email));
    }
}
