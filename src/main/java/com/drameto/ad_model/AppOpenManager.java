package com.drameto.ad_model;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Loads the app-open ad and, registered on the process lifecycle, brings the launch screen back
 * with {@code isOnStart} on each return to the foreground.
 */
public class AppOpenManager implements DefaultLifecycleObserver {

    private Application application;
    private boolean started;

    public AppOpenManager() {
    }

    public AppOpenManager(Application application) {
        this.application = application;
    }

    /**
     * The first start is the cold start, which opens the launch screen itself. Later starts open
     * it on top of the current screen (an explicit intent, unlike the launcher's own) for the open
     * ad, and ask the VPN tab for its prompt.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (!started) {
            started = true;
            return;
        }
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        application.startActivity(new Intent().setComponent(launch.getComponent())
                .putExtra("isOnStart", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        AdConfigs.INSTANCE.getNeedShowVpnPop().setValue(true);
    }

    /** In the background the VPN prompt goes away. */
    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        AdConfigs.INSTANCE.getNeedShowVpnPop().setValue(false);
    }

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
