// Stand-in for Play services' Preconditions (R8-renamed v2.h_2; not served): only checkNotNull.
package v2

object h_2 {
    fun <T> i(reference: T?, message: String): T = reference ?: throw NullPointerException(message)
}
