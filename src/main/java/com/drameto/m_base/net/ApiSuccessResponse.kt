/*
 * Wraps a result as an ApiResponse; code stays null, so isSuccess is false.
 */
package com.drameto.m_base.net

data class ApiSuccessResponse<T>(val response: T) : ApiResponse<T>(response)
