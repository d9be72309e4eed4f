/*
 * Base class for use cases that produce one value. Each execute call builds a new Single,
 * subscribes it on the io scheduler and observes it on the main thread.
 */
package com.cyrirel.sleep.util.common.usecase

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import io.reactivex.Single

abstract class SingleUseCase<T> {

    protected abstract fun buildUseCaseSingle(): Single<T>

    fun execute(): Single<T> {
        return buildUseCaseSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.mainThread())
    }

}
