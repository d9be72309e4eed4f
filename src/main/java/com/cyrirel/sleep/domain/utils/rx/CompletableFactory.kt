package com.cyrirel.sleep.domain.utils.rx

import io.reactivex.Completable

// The start of a chain of Completables: completes at once on subscription
class CompletableFactory {

    fun create(): Completable = Completable.complete()
}
