package com.draroro.api

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * One API call: its result stream and the consumers given by success/error. Nothing runs until
 * subscribe(), which the base screens' addObservable calls.
 */
class ApiObservable<T>(private val flowable: Flowable<T>) {
    private var success: Consumer<T> = Consumer { }
    private var error: Consumer<ApiException> = Consumer { }

    fun success(consumer: Consumer<T>): ApiObservable<T> {
        success = consumer
        return this
    }

    fun error(consumer: Consumer<ApiException>): ApiObservable<T> {
        error = consumer
        return this
    }

    fun subscribe(): Disposable = flowable.subscribe(success, Consumer { error.accept(ApiException.of(it)) })
}
