// Stand-in for Firebase Analytics (not served): logEvent records the event name in [events], nothing else.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        events.add(name)
    }

    companion object {
        /** Every logged event name, oldest first. */
        val events: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
        private val instance = FirebaseAnalytics()

        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
