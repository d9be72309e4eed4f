/*
 * Observer that discards completion and errors; subclasses override only the callbacks they need.
 */
package com.cyrirel.sleep.util.common.usecase

import io.reactivex.observers.DisposableCompletableObserver

open class IgnoringCompletableObserver : DisposableCompletableObserver() {
    override fun onComplete() {

    }

    override fun onError(e: Throwable) {

    }
}
