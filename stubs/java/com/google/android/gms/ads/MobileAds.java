/*
 * A stand-in for Google Mobile Ads (an ad service, which is not rebuilt here; no registry serves
 * the SDK): MobileAds, AdRequest and the rewarded video ad with its listener and RewardItem, with
 * the members the app calls. It shows no ads; see RewardedVideoAd.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }

    /**
     * Returns a new ad on each call, unlike Google Mobile Ads, which hands out one shared
     * instance.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
