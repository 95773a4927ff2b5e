// Stand-in for the Google Mobile Ads SDK's R8-renamed public classes in package v1 (SDK not served): only the members the app calls; ads never fill.
package v1

import android.content.Context

/** AdLoader: a load finds no ad. */
class d_2(context: Context, loader: c2.t2_2) {
    fun a(request: e_2) {}
}

/** AdRequest, built from its builder [a_2]. */
class e_2(builder: a_2) {
    class a_2
}

/** AdSize. */
class f_2(width: Int, height: Int) {
    var d = false

    companion object {
        val i = f_2(0, 0)
        val q = f_2(0, 0)
    }
}

/** AdValue: currency [a], value in micros [b]. */
class g_2(val a: String, val b: Long)

/** Adapter response info; [a] is its ad source. */
class h_2(val a: Source) {
    class Source(val q: String?)
}

/** FullScreenContentCallback. */
abstract class i_2 {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: a_2) {}
    open fun onAdShowedFullScreenContent() {}
}

/** AdError: code [a], message [b]. */
class a_2(val a: Int, val b: String)

interface l_2
