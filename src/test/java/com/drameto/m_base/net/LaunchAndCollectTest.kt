/*
 * Checks how launchAndCollect turns the ApiResponse of a suspend call into a success, a failure or
 * an error. It uses a lifecycle owner held in RESUMED, so the launch can run at once.
 */
package com.drameto.m_base.net

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchAndCollectTest {

    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Drains the main looper once so the block and the callback finish before this returns. If the
     * callback has not run by then, the result is null.
     */
    private fun collect(block: suspend () -> ApiResponse<String>): ApiResponse<String>? {
        var got: ApiResponse<String>? = null
        owner.launchAndCollect(block) { got = it }
        shadowOf(Looper.getMainLooper()).idle()
        return got
    }

    @Test
    fun codeDecidesSuccessOrFailure_andAThrowIsCaught() {
        // Code 2000 gives a success that carries only the data. Code 4001 gives a failure that
        // keeps the code and the message, and a thrown exception comes back as an error that holds
        // the same throwable.
        val ok = collect { ApiResponse("data", 2000, "ok") }
        assertEquals(ApiSuccessResponse("data"), ok)

        val failed = collect { ApiResponse("data", 4001, "bad") }
        assertEquals(ApiFailedResponse<String>(4001, "bad"), failed)

        val boom = IllegalStateException("down")
        val error = collect { throw boom }
        assertTrue(error is ApiErrorResponse)
        assertEquals(boom, (error as ApiErrorResponse).throwable)
    }
}
