/*
 * A stand-in for Google Mobile Ads' RewardItem (an ad service; see MobileAds): the reward handed
 * to onRewarded. The app reads none of its members.
 */
package com.google.android.gms.ads.reward;

/**
 * Declares no getType or getAmount, unlike the SDK's RewardItem.
 */
public interface RewardItem {
}
