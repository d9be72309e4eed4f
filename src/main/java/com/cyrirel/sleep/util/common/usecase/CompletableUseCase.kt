package com.cyrirel.sleep.util.common.usecase

import com.cyrirel.sleep.util.common.settings.schedulers.Schedulers
import io.reactivex.Completable

abstract class CompletableUseCase {

    protected abstract fun buildUseCaseCompletable(): Completable

    fun execute(): Completable {
        return buildUseCaseCompletable()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.mainThread())
    }
}
