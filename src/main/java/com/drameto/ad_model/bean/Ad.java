/*
 * Wraps one loaded ad of one of four kinds, so callers can pass a single type around. Each
 * constructor fills just its own field, leaving the other three null, and sets type as a tag to
 * branch on.
 */
package com.drameto.ad_model.bean;

import com.drameto.ad_model.AppOpenManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class Ad {
    public NativeAd nativeAd;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public AppOpenManager appOpenManager;
    public int type;

    public Ad(RewardedAd rewardedAd) {
        // Tag 6 goes with rewardedAd, 3 with interstitialAd, 5 with nativeAd and 1 with
        // appOpenManager.
        type = 6;
        this.rewardedAd = rewardedAd;
    }

    public Ad(InterstitialAd interstitialAd) {
        type = 3;
        this.interstitialAd = interstitialAd;
    }

    public Ad(NativeAd nativeAd) {
        type = 5;
        this.nativeAd = nativeAd;
    }

    public Ad(AppOpenManager appOpenManager) {
        type = 1;
        this.appOpenManager = appOpenManager;
    }
}
