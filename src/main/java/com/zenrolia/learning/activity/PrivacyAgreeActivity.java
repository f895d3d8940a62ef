/*
 * Only wires four controls, each to its own listener class holding this screen: agree, close, and
 * the links to the privacy policy and the user agreement.
 */
package com.zenrolia.learning.activity;

import android.os.Bundle;

import com.zenrolia.learning.R;

import app.ui.callbacks.AgreePrivacyClickListener;
import app.ui.callbacks.ClosePrivacyListener;
import app.ui.callbacks.OpenPrivacyListener;
import app.ui.callbacks.OpenUserRegisterListener;

/**
 * Asks the user to agree to the privacy policy and the user agreement before the app opens.
 */
public class PrivacyAgreeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_agree);
        // Once sp.isAgreePrivacy() is true, SplashActivity opens MainActivity instead of this
        // screen.
        findViewById(R.id.privacy_agree).setOnClickListener(new AgreePrivacyClickListener(this));
        findViewById(R.id.privacy_close).setOnClickListener(new ClosePrivacyListener(this));
        findViewById(R.id.privacy_link).setOnClickListener(new OpenPrivacyListener(this));
        findViewById(R.id.user_agreement_link).setOnClickListener(new OpenUserRegisterListener(this));
    }
}
