package com.zenrolia.learning.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.support.LoadingDialog;
import app.support.SecurePreferences;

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
}
