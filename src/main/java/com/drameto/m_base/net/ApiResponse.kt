/*
 * Base for network outcomes, holding optional result, code, message and error; each subclass fills
 * one kind.
 */
package com.drameto.m_base.net

import java.io.Serializable

open class ApiResponse<T> (open val result: T?=null,
                           open val code: Int? = null,
                           open val message: String? = null,
                           open val error: Throwable? = null
) : Serializable {

    /**
     * Depends on code alone, so a success wrapper with null code returns false.
     */
    fun isSuccess() = code == 2000

    override fun toString(): String {
        return "ApiResponse(data=$result, errorCode=$code, errorMsg=$message, error=$error)"
    }
}
