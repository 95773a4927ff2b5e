/*
 * Wraps a thrown exception as an ApiResponse with only error set.
 */
package com.drameto.m_base.net

data class ApiErrorResponse<T>(val throwable: Throwable) :
    ApiResponse<T>(error = throwable)
