// Stand-in for the Google Mobile Ads SDK's NativeAd (R8-renamed j2.a_2; SDK not served): only the members the app calls; never created, ads never fill.
package j2

abstract class a_2 {
    abstract fun setOnPaidEventListener(listener: (v1.g_2) -> Unit)

    /** Headline. */
    abstract fun d(): String?

    /** Response info; [c] is the loaded adapter's info. */
    abstract fun g(): Response?

    class Response(val c: v1.h_2?)
}
