package com.drameto.ad_model;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads the app-open ad and, registered on the process lifecycle, brings the launch screen back
 * with {@code isOnStart} on each return to the foreground.
 */
public class AppOpenManager implements DefaultLifecycleObserver {

    private Application application;
    private boolean started;
    private AppOpenAd ad;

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
     * Asks the ads SDK for an app-open ad: loaded is onAdLoaded, no fill or an error is
     * onAdFailedToLoad, and the loaded ad's closing after it has shown is onAdClosed.
     */
    public void loadAd(Application application, String adUnitId, SimpleAppOpenCallback callback) {
        AppOpenAd.load(application, adUnitId, new AdRequest(new AdRequest.Builder()), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                AppOpenManager.this.ad = ad;
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        callback.onAdClosed();
                    }
                });
                callback.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdError error) {
                callback.onAdFailedToLoad();
            }
        });
    }

    /** Shows the loaded ad over the activity. */
    public void showAd(Activity activity) {
        ad.show(activity);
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
