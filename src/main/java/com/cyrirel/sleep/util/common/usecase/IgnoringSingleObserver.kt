/*
 * Single observer that drops both the value and any error; subclasses may override either
 * callback.
 */
package com.cyrirel.sleep.util.common.usecase

import io.reactivex.observers.DisposableSingleObserver

open class IgnoringSingleObserver<T : Any> : DisposableSingleObserver<T>() {
    override fun onSuccess(value: T) {}

    override fun onError(e: Throwable) {}
}
