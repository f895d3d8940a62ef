/*
 * Every screen gets its settings store and loading dialog in onCreate, so subclasses must call
 * super.onCreate before touching sp or loadingDialog. The class also builds the fields that
 * identify the user and posts signed, encrypted requests. SignedRequestBuilder turns the fields
 * and key into parameters, and NetworkUtil sends them to the server's base address plus the path.
 */
package com.zenrolia.learning.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.support.CardItem;
import app.support.LoadingDialog;
import app.support.SecurePreferences;
import app.support.codec.SignedRequestBuilder;

import com.zenrolia.learning.util.NetworkUtil;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Base of the app's screens: the settings store and the loading dialog.
 */
public class BaseActivity extends AppCompatActivity {
    public SecurePreferences sp;
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = SecurePreferences.getInstance(this);
        loadingDialog = new LoadingDialog(this);
    }

    /** The fields that name the logged-in user to the server. */
    public TreeMap<String, Object> userFields() {
        // A TreeMap keeps the fields in key order, the order RequestSigner signs them in. Callers
        // add their own fields to the returned map.
        TreeMap<String, Object> fields = new TreeMap<String, Object>();
        fields.put("userId", sp.getUserId());
        fields.put("accessToken", sp.getToken());
        return fields;
    }

    /**
     * Shows the loading dialog and posts the fields, signed and encrypted with key, to the server's
     * path; handler gets the answer.
     */
    public void postSigned(TreeMap<String, Object> fields, String key, String path, Handler handler) {
        ArrayList<CardItem> params = null;
        try {
            params = SignedRequestBuilder.buildSignedParams(fields, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is shown here and nothing in this class dismisses it; that is left to
        // whatever handles the answer.
        loadingDialog.show();
        NetworkUtil.postRequest(params, NetworkUtil.connectURL() + path, handler);
    }
}
