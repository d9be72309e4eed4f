/*
 * Base class for use cases that return a Completable. Each execute call builds the work,
 * subscribes it on AppSchedulers io and delivers the outcome on the main thread.
 */
package com.cyrirel.sleep.util.common.usecase

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import io.reactivex.Completable

abstract class CompletableUseCase {

    protected abstract fun buildUseCaseCompletable(): Completable

    fun execute(): Completable {
        return buildUseCaseCompletable()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.mainThread())
    }
}
