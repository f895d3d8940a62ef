/*
 * onCreate posts SplashDelayRunnable to SplashHandler after 2000 ms. goNext then chooses the next
 * screen from the stored privacy consent and finishes the splash, so Back does not return to it.
 */
package com.zenrolia.learning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zenrolia.learning.MainActivity;
import com.zenrolia.learning.R;

import app.ui.callbacks.SplashDelayRunnable;
import app.ui.callbacks.SplashHandler;

/**
 * Launcher: waits out the splash delay, then opens the privacy agreement until the user has
 * agreed, else the main screen.
 */
public class SplashActivity extends BaseActivity {
    public static final long DELAY_MILLIS = 2000;
    public boolean delayFinished;
    public Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler = new SplashHandler(this);
        handler.postDelayed(new SplashDelayRunnable(this), DELAY_MILLIS);
    }

    public static Handler getHandler(SplashActivity activity) {
        return activity.handler;
    }

    public static void goNext(SplashActivity activity) {
        // Consent is read when the splash leaves, so a user who agreed earlier goes straight to
        // MainActivity, with no extras.
        Class<?> next = activity.sp.isAgreePrivacy() ? MainActivity.class : PrivacyAgreeActivity.class;
        activity.startActivity(new Intent(activity, next));
        activity.finish();
    }
}
