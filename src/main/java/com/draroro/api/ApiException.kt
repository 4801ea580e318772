package com.draroro.api

/**
 * A failed API call: the server's result code (or -1 when no answer came) and its message.
 */
class ApiException(val code: Int, message: String?) : RuntimeException(message) {
    companion object {
        @JvmStatic
        fun error(code: Int, message: String?) = ApiException(code, message)

        /** Any throwable from the call chain, as an ApiException. */
        @JvmStatic
        fun of(t: Throwable): ApiException = t as? ApiException ?: ApiException(-1, t.message ?: t.toString())
    }
}
