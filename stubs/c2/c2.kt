// Stand-in for the Google Mobile Ads SDK's R8-renamed client classes in package c2 (SDK not served): only the members the app calls; ads never fill.
package c2

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.internal.ads.yy

/** MobileAds settings singleton: [c] = initializing, [d] = initialized, [b] = queued listeners. */
class m2_2 private constructor() {
    val a = Any()
    val b = mutableListOf<OnInitializationCompleteListener>()
    var c = false
    var d = false
    val e = Any()
    val f = Settings()
    val g = Any()

    fun a(): InitializationStatus = InitializationStatus()

    fun e(context: Context) {}

    /** Finishes the set-up at once (nothing to load) and tells every queued listener. */
    fun d(context: Context) {
        val listeners = synchronized(a) {
            c = false
            d = true
            b.toList().also { b.clear() }
        }
        listeners.forEach { it.onInitializationComplete(a()) }
    }

    /** The remote settings manager. */
    class Settings {
        fun H1(listener: l2_2) {}
        fun C2(adapterCreator: yy) {}
    }

    companion object {
        private val instance = m2_2()
        fun b(): m2_2 = instance
    }
}

class l2_2(val settings: m2_2)

class i2_2(private val settings: m2_2, private val context: Context) : Runnable {
    override fun run() = settings.d(context)
}

class j2_2(private val settings: m2_2, private val context: Context) : Runnable {
    override fun run() = settings.d(context)
}

/** Client flag reader: every flag is off. */
object p_2 {
    val d = Flags()

    class Flags {
        val c = Reader()
    }

    class Reader {
        fun a(flag: Any): Any = false
    }
}

class m_2

class o_2 {
    val b = m_2()

    companion object {
        val f = o_2()
    }
}

/** Remote call that creates the ad-loader builder. */
class i_2(clientApi: m_2, context: Context, adUnitId: String, adapterCreator: yy) {
    fun d(context: Context, remote: Boolean): Any = f0_2()
}

/** Ad-loader builder: with no ads to serve it builds the no-op loader. */
class f0_2 {
    fun Y0(listener: com.google.android.gms.internal.ads.o10) {}
    fun b(): t2_2 = t2_2(u2_2())
}

class t2_2(builder: u2_2)

class u2_2
