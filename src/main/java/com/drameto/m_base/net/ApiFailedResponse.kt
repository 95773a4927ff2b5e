/*
 * Response carrying a server code and message, with no result.
 */
package com.drameto.m_base.net

data class ApiFailedResponse<T>(override val code: Int?, override val message: String?) :
    ApiResponse<T>(code = code, message = message)
