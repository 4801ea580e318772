package com.quatera.wallet.api

import com.draroro.api.ApiException
import com.quatera.wallet.api.data.Response

import io.reactivex.functions.Function

/**
 * Passes a successful Response on; any other becomes an ApiException with the server's code and
 * message.
 */
class CheckSuccessFunction<T> : Function<Response<T>, Response<T>> {
    /**
     * In an Rx map a failed reply is thrown as ApiException, so the stream ends in onError instead
     * of passing the reply on.
     */
    override fun apply(t: Response<T>): Response<T> {
        if (!t.isSuccess) {
            throw ApiException.error(t.code, t.message)
        }
        return t
    }
}
