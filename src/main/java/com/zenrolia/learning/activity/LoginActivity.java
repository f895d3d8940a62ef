/*
 * Reads the e-mail and password, hashes the password with MD5Util and posts both as a signed
 * request under a fresh key. LoginResultHandler gets the e-mail and key so it can handle the
 * reply. instance points at the newest login screen, and getLoadingDialog gives the handler this
 * screen's dialog.
 */
package com.zenrolia.learning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import app.support.LoadingDialog;
import app.support.codec.MatchItem;
import app.ui.callbacks.LoginCloseListener;
import app.ui.callbacks.LoginResultHandler;

import com.zenrolia.learning.R;
import com.zenrolia.learning.util.MD5Util;

import java.util.TreeMap;

/**
 * Logs the user in with e-mail and password; opens registration and the forgotten-password screen.
 * The open login screen is kept in instance, so that registration can close it.
 */
public class LoginActivity extends BaseActivity {
    public static LoginActivity instance;
    public EditText emailInput;
    public EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Overwritten by each new login screen; nothing in this class resets it.
        instance = this;
        emailInput = findViewById(R.id.login_email);
        passwordInput = findViewById(R.id.login_password);
        findViewById(R.id.login_submit).setOnClickListener(v -> login());
        findViewById(R.id.login_register).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
        findViewById(R.id.login_forgot).setOnClickListener(v -> startActivity(new Intent(this, ForgotPasswordEmailActivity.class)));
        findViewById(R.id.login_close).setOnClickListener(new LoginCloseListener(this));
    }

    public static LoadingDialog getLoadingDialog(LoginActivity activity) {
        return activity.loadingDialog;
    }

    /** Sends the e-mail and the password's MD5; LoginResultHandler takes the answer. */
    public void login() {
        String email = emailInput.getText().toString().trim();
        TreeMap<String, Object> fields = new TreeMap<String, Object>();
        fields.put("email", email);
        // Only MD5Util's digest of the trimmed password is sent. Trimming comes first, so "pw "
        // and "pw" log in alike.
        fields.put("password", MD5Util.md5(passwordInput.getText().toString().trim()));
        // The same key goes into the request and to the handler, which needs it for the reply.
        String key = MatchItem.randomString(16);
        postSigned(fields, key, "/demo_ssm_app/appuser/loginRequest.do",
                new LoginResultHandler(this, getApplicationContext(), key, email));
    }
}
