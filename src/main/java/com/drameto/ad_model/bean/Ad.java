package com.drameto.ad_model.bean;

import com.drameto.ad_model.AppOpenManager;

import f2.a_2;

import m2.b;

/**
 * Wraps exactly one ad. type records which constructor ran: 1 app open, 3 interstitial, 5 native,
 * 6 rewarded. The other ad fields stay null.
 */
public class Ad {
    /**
     * Fully qualified because the imported a_2 is the f2 one.
     */
    public j2.a_2 nativeAd;
    public a_2 interstitialAd;
    public b rewardedAd;
    public AppOpenManager appOpenManager;
    public int type;

    public Ad(b rewardedAd) {
        type = 6;
        this.rewardedAd = rewardedAd;
    }

    public Ad(a_2 interstitialAd) {
        type = 3;
        this.interstitialAd = interstitialAd;
    }

    public Ad(j2.a_2 nativeAd) {
        type = 5;
        this.nativeAd = nativeAd;
    }

    public Ad(AppOpenManager appOpenManager) {
        type = 1;
        this.appOpenManager = appOpenManager;
    }
}
