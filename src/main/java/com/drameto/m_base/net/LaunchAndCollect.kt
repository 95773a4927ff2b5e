package com.drameto.m_base.net

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Runs the request in the owner's scope and hands the listener an ApiSuccessResponse (code 2000),
 * an ApiFailedResponse (any other code) or an ApiErrorResponse (the request threw).
 */
fun <T> LifecycleOwner.launchAndCollect(
    requestBlock: suspend () -> ApiResponse<T>,
    listener: (ApiResponse<T>) -> Unit
) {
    lifecycleScope.launch {
        val response: ApiResponse<T> = try {
            val result = requestBlock()
            if (result.isSuccess()) {
                @Suppress("UNCHECKED_CAST")
                ApiSuccessResponse(result.result as T)
            } else {
                ApiFailedResponse(result.code, result.message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiErrorResponse(e)
        }
        listener(response)
    }
}
