// Stand-in for the Google Mobile Ads SDK's InitializationStatus (a2.a_2) and OnInitializationCompleteListener (a2.b), R8-renamed (SDK not served).
package a2

class a_2

fun interface b {
    fun a(status: a_2)
}
