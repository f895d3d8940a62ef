/*
 * Offers two ways to go on when the player has run out of lives, one of them through a rewarded
 * video ad. The ad button stays hidden while an ad loads and is shown once the ad SDK reports one
 * ready. Earning the reward adds one to the stored life count, and closing the ad requests the
 * next one and finishes the activity. The callbacks with empty bodies are required by
 * RewardedVideoAdListener and do nothing here.
 */
package com.zenrolia.learning.practice;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.BaseActivity;

import app.listeners.practice.PracticeNoLifeFirstListener;
import app.listeners.practice.PracticeNoLifeSecondListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class PracticeNoLifeActivity extends BaseActivity implements RewardedVideoAdListener {
    public Button firstButton;
    public Button secondButton;
    public Button adContainer;
    /**
     * Single rewarded-video instance from MobileAds, with this activity registered as its
     * listener.
     */
    public RewardedVideoAd adLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practcice_no_life);

        firstButton = findViewById(R.id.nextButton);
        firstButton.setOnClickListener( new PracticeNoLifeFirstListener(this));

        secondButton = findViewById(R.id.secondButton);
        secondButton.setOnClickListener(new PracticeNoLifeSecondListener(this));

        // The first button is the ad's: shown once an ad has loaded.
        adContainer = firstButton;
        adLoader = MobileAds.getRewardedVideoAdInstance(this);
        adLoader.setRewardedVideoAdListener(this);
        loadAd();

    }


    @Override
    public void onRewarded(RewardItem reward) {
        // The count is read back after saving, so the left-time value is reset only when the count
        // lands exactly on 5, as in 4 to 5, and not when it goes from 5 to 6.
        int count = sp.getLifeCount();
        sp.setLifeCount(count + 1);
        if(sp.getLifeCount() == 5) {
            sp.setLifeLeftTime("");
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The container becomes visible only when isLoaded() returns true, so it stays hidden after
        // loadAd until that happens.
        if(adLoader.isLoaded()) {
            Log.i("PracticeNoLifeActivity", "展示广告");
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Requesting the next ad also hides the button again before the screen closes.
        loadAd();
        finish();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }


    /**
     * Hiding the button first keeps it untappable until onRewardedVideoAdLoaded shows it again.
     */
    public final void loadAd() {
        adContainer.setVisibility(View.GONE);
        adLoader.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
    }
}
