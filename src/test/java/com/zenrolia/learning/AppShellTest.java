/*
 * Drives start-up on Robolectric's paused main looper: splashThenNext runs the splash past its
 * delay and then launches whatever the splash started. The first test follows a first run through
 * the privacy agreement to MainActivity, then starts again with the agreement stored. The second
 * test follows the agreement screen's link into WebActivity and closes both screens without
 * agreeing.
 */
package com.zenrolia.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zenrolia.learning.activity.PrivacyAgreeActivity;
import com.zenrolia.learning.activity.SplashActivity;
import com.zenrolia.learning.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.StartApp;
import app.support.SecurePreferences;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

    @Before
    public void freshPreferences() {
        // Static state can outlive a test under Robolectric, so the cached preferences are dropped
        // before each test and no agreement carries over.
        SecurePreferences.instance = null;
    }

    private static Activity splashThenNext() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The clock stops 100 ms short of the delay D and then moves 200 ms on, so the next screen
        // must start between D - 100 and D + 100 ms. A splash that moves on early or late fails
        // here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY_MILLIS - 100));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return StartApp.launch(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void firstRunAsksForAgreementThenOpensMainAndRemembersIt() throws Exception {
        Activity privacy = splashThenNext();
        assertTrue(privacy instanceof PrivacyAgreeActivity);
        privacy.findViewById(R.id.privacy_agree).performClick();
        assertTrue(SecurePreferences.getInstance(privacy).isAgreePrivacy());
        // Only the started intent is checked here; MainActivity itself is not launched from this
        // screen.
        assertEquals(MainActivity.class.getName(), shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());

        // The agreement stored earlier in this same test must now take a second splash pass
        // straight to MainActivity.
        Activity next = StartApp.settle(splashThenNext());
        assertTrue(next instanceof MainActivity);
    }

    @Test
    public void agreementLinksShowTheShippedPagesAndCloseLeavesWithoutAgreeing() throws Exception {
        PrivacyAgreeActivity privacy = Robolectric.buildActivity(PrivacyAgreeActivity.class).setup().get();
        privacy.findViewById(R.id.user_agreement_link).performClick();
        Intent web = shadowOf(privacy).getNextStartedActivity();
        assertEquals("userregister", web.getStringExtra("webname"));
        WebActivity page = (WebActivity) StartApp.launch(web);
        // The webname extra picks the asset page, so userregister loads web/userregister.html.
        assertEquals("file:///android_asset/web/userregister.html", shadowOf(page.webView).getLastLoadedUrl());
        page.findViewById(R.id.web_close).performClick();
        assertTrue(page.isFinishing());

        privacy.findViewById(R.id.privacy_close).performClick();
        assertTrue(privacy.isFinishing());
        // Closing must not store agreement: the activity's own preferences still read false.
        assertEquals(false, privacy.sp.isAgreePrivacy());
    }
}
