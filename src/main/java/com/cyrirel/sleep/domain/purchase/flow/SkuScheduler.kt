package com.cyrirel.sleep.domain.purchase.flow

import com.cyrirel.sleep.schedulers.AppSchedulers
import io.reactivex.Completable

/** Moves the SKU request that follows (schedule().andThen(...)) off the calling thread. */
class SkuScheduler {

    fun schedule(): Completable = Completable.complete().subscribeOn(AppSchedulers.io())
}
