/*
 * Logs named analytics events with no parameters through a cached FirebaseAnalytics instance,
 * which initFirebase can set up in advance.
 */
package com.drameto.ad_model

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics

object WifiAnalyticsUtils {
    private var firebaseAnalytics: FirebaseAnalytics? = null

    fun setAnalyticsEvent(eventName: String, context: Context) {
        // With nothing cached yet, the first event fetches the instance from context, stores it
        // and logs through it.
        firebaseAnalytics?.let {
            it.logEvent(eventName, null)
        } ?: run {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            firebaseAnalytics?.let {
                it.logEvent(eventName, null)
            }
        }
    }

    fun initFirebase(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }
}
