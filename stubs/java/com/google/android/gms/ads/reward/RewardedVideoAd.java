/*
 * A stand-in for Google Mobile Ads' rewarded video ad (an ad service, which is not rebuilt here;
 * see MobileAds). It never loads or rewards by itself: loadAd only asks, and the ad stays unloaded.
 * Only a test's own calls make it loaded (adArrived) or reward the ad being shown (watchedToEnd).
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean showing;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * No listener callback fires here, unlike the SDK, which reports the ad as opened and started.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            showing = true;
        }
    }

    /** For tests only: the requested ad has arrived. */
    public void adArrived() {
        loaded = true;
        listener.onRewardedVideoAdLoaded();
    }

    /** For tests only: the ad being shown was watched to its end, then closed. */
    public void watchedToEnd() {
        if (!showing) return;
        showing = false;
        listener.onRewarded(new RewardItem() {
        });
        listener.onRewardedVideoAdClosed();
    }
}
