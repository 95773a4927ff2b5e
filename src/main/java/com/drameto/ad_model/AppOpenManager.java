package com.drameto.ad_model;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;

/**
 * Lifecycle observer that loads the app-open ad.
 */
public class AppOpenManager implements LifecycleObserver {

    /**
     * The ad SDK stand-in never fills, so every load reports onAdFailedToLoad.
     */
    public void loadAd(Application application, String adUnitId, SimpleAppOpenCallback callback) {
        callback.onAdFailedToLoad();
    }

    public static class SimpleAppOpenCallback {
        public void onAdLoaded() {
        }

        public void onAdClosed() {
        }

        public void onAdFailedToLoad() {
        }
    }
}
