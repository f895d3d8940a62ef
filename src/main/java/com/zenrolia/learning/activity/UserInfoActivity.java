/*
 * Shows the stored account fields as two list cards and sends each account change to the server as
 * a signed POST. onCreate fills items from sp before the adapter wraps that same list, then gives
 * each button one action. rename, changeEmail, changePassword and deleteAccount each start from
 * userFields(), add their own fields, and pass a response handler to postSigned along with a fresh
 * random key. The handlers receive this activity and, for the field edits, the new value and the
 * adapter. The static helpers reach the inherited loading dialog, rebuild the cards, and clear the
 * stored login.
 */
package com.zenrolia.learning.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MenuAdapter;
import app.support.CardItem;
import app.support.LoadingDialog;
import app.support.codec.MatchItem;
import app.ui.callbacks.UserInfoDeleteHandler;
import app.ui.callbacks.UserInfoPasswordHandler;
import app.ui.callbacks.UserInfoUpdateHandler;
import app.ui.callbacks.UsernameChangeHandler;

import com.zenrolia.learning.R;
import com.zenrolia.learning.util.MD5Util;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * The logged-in user's account: shows the user name and e-mail; renames, changes the e-mail or the
 * password, and deletes the account.
 */
public class UserInfoActivity extends BaseActivity {
    /**
     * Backs the adapter; refreshUserInfo refills this same instance, so the adapter never has to
     * be replaced.
     */
    public final ArrayList<CardItem> items = new ArrayList<CardItem>();
    public MenuAdapter adapter;
    public EditText nameInput;
    public EditText emailInput;
    public EditText oldPasswordInput;
    public EditText newPasswordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Runs before the adapter exists, so items already holds both cards when the adapter is
        // built on it.
        refreshUserInfo(this);
        adapter = new MenuAdapter(this, items);
        RecyclerView list = findViewById(R.id.userinfo_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        nameInput = findViewById(R.id.userinfo_name);
        emailInput = findViewById(R.id.userinfo_email);
        oldPasswordInput = findViewById(R.id.userinfo_old_password);
        newPasswordInput = findViewById(R.id.userinfo_new_password);
        findViewById(R.id.userinfo_rename).setOnClickListener(v -> rename());
        findViewById(R.id.userinfo_change_email).setOnClickListener(v -> changeEmail());
        findViewById(R.id.userinfo_change_password).setOnClickListener(v -> changePassword());
        findViewById(R.id.userinfo_delete).setOnClickListener(v -> deleteAccount());
        findViewById(R.id.userinfo_close).setOnClickListener(v -> finish());
    }

    /**
     * Exposes the inherited loadingDialog to code outside the class.
     */
    public static LoadingDialog getLoadingDialog(UserInfoActivity activity) {
        return activity.loadingDialog;
    }

    /** Puts the stored user name and e-mail in the list's items. */
    public static void refreshUserInfo(UserInfoActivity activity) {
        // Clearing first keeps the list at exactly two cards, name then e-mail, each being the
        // label resource followed by the value from sp. The adapter is not notified here, so a
        // caller that runs this after the list is shown must do that.
        activity.items.clear();
        activity.items.add(new CardItem(activity.getString(R.string.userinfo_name) + activity.sp.getUserName(), ""));
        activity.items.add(new CardItem(activity.getString(R.string.userinfo_email) + activity.sp.getEmail(), ""));
    }

    /** The account is gone: the user is logged out and its stored fields are cleared. */
    public static void onAccountDeleted(UserInfoActivity activity) {
        // Only these four stored fields are reset; the activity itself is not finished here.
        activity.sp.setLogin(false);
        activity.sp.setMember(false);
        activity.sp.setEmail("");
        activity.sp.setUserName("");
    }

    public void rename() {
        // The trimmed text is sent as it is; no emptiness check is made, so an empty field sends
        // an empty name.
        String name = nameInput.getText().toString().trim();
        TreeMap<String, Object> fields = userFields();
        fields.put("userName", name);
        // Each request gets a new 16-character random string as its key; the handler is given the
        // new name and the adapter.
        postSigned(fields, MatchItem.randomString(16), "/demo_ssm_app/appuser/updateUserNameRequest.do",
                new UsernameChangeHandler(this, name, adapter));
    }

    public void changeEmail() {
        String email = emailInput.getText().toString().trim();
        TreeMap<String, Object> fields = userFields();
        fields.put("email", email);
        postSigned(fields, MatchItem.randomString(16), "/demo_ssm_app/appuser/updateEmailRequest.do",
                new UserInfoUpdateHandler(this, email, adapter));
    }

    public void changePassword() {
        TreeMap<String, Object> fields = userFields();
        // Both passwords are trimmed, then hashed with MD5Util before sending, so a password with
        // leading or trailing spaces is hashed without them.
        fields.put("oldPassword", MD5Util.md5(oldPasswordInput.getText().toString().trim()));
        fields.put("newPassword", MD5Util.md5(newPasswordInput.getText().toString().trim()));
        postSigned(fields, MatchItem.randomString(16), "/demo_ssm_app/appuser/updatePasswordRequest.do",
                new UserInfoPasswordHandler(this));
    }

    public void deleteAccount() {
        // Sends only the base userFields(), with no extra fields.
        postSigned(userFields(), MatchItem.randomString(16), "/demo_ssm_app/appuser/deleteUserRequest.do",
                new UserInfoDeleteHandler(this));
    }
}
