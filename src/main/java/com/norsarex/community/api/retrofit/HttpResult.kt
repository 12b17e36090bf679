/*
 * Represents the outcome of a network call as one of four results: a success with its value, an
 * error reported by the server, a network failure, or an unknown failure. The companion factories
 * return the base type. apiError turns a null message into an empty string, so message is never
 * null for any result.
 */
package com.norsarex.community.api.retrofit

import okhttp3.Headers

abstract class HttpResult<out T> {

    /**
     * The server's message of an ApiError; empty for every other result.
     */
    open val message: String get() = ""

    /**
     * Only Success carries a value. The error types are HttpResult<Nothing>, and out T lets them
     * stand in for a result of any type.
     */
    data class Success<T>(val code: Int, val value: T, val responseHeader: Headers? = null) : HttpResult<T>()

    data class ApiError(
        val code: Int,
        override val message: String,
        val exception: Throwable? = null,
        val responseHeader: Headers? = null
    ) : HttpResult<Nothing>()

    data class NetworkError(val throwable: Throwable?, val responseHeader: Headers? = null) : HttpResult<Nothing>()

    data class UnknownError(val throwable: Throwable?, val responseHeader: Headers? = null) : HttpResult<Nothing>()

    companion object {
        fun <T> success(code: Int, value: T, headers: Headers? = null): HttpResult<T> = Success(code, value, headers)

        fun apiError(code: Int, msg: String?, exception: Throwable? = null, headers: Headers? = null): HttpResult<Nothing> =
            ApiError(code, msg ?: "", exception, headers)

        fun networkError(throwable: Throwable?, headers: Headers? = null): HttpResult<Nothing> = NetworkError(throwable, headers)

        fun unknownError(throwable: Throwable?, headers: Headers? = null): HttpResult<Nothing> = UnknownError(throwable, headers)
    }
}
