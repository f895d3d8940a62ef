/*
 * Loads one HTML page from the app's assets into a WebView; the file name is the intent's
 * "webname" extra plus ".html". A missing extra gives the path ".../web/null.html".
 */
package com.zenrolia.learning.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.zenrolia.learning.R;

import app.ui.callbacks.WebCloseClickListener;

/**
 * Shows a page shipped with the app: extra "webname" is "privacy" or "userregister".
 */
public class WebActivity extends BaseActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.web_view);
        webView.loadUrl("file:///android_asset/web/" + getIntent().getStringExtra("webname") + ".html");
        findViewById(R.id.web_close).setOnClickListener(new WebCloseClickListener(this));
    }
}
