// Stand-in for the Google Mobile Ads SDK's R8-renamed internals (com.google.android.gms.internal.ads; SDK not served): only the members the app calls; every flag is off.
package com.google.android.gms.internal.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import java.util.concurrent.Executor

/** Mediation adapter creator. */
class yy

/** Client logger. */
object g70 {
    fun g(level: Int) {}
    fun b(message: String) {}
}

/** Flag registry. */
object ep {
    val Y7 = Any()
    fun c(context: Context) {}
}

/** Flag holders. */
object oq {
    val a = Flag()
    val b = Flag()

    class Flag {
        fun e(): Any = false
    }
}

/** Background executors. */
object x60 {
    val a = Executor { Thread(it).start() }
    val b = Executor { Thread(it).start() }
}

object to0 {
    val q = false
}

/** Binder for the native-ad-loaded listener. */
fun interface o10 {
    fun a(nativeAd: NativeAd)
}
