/*
 * For each incoming boolean, builds a stream that emits that value at once and then false 30
 * seconds later on the UI scheduler, so a true flag falls back to false without further input.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal object DelayedFalseMerger : Function<Boolean, ObservableSource<out Boolean>> {
    override fun apply(it: Boolean): ObservableSource<out Boolean> {
        return Observable.merge(
            Observable.just(it),
            Observable.just(false).delay(30L, TimeUnit.SECONDS, Schedulers.ui())
        )
    }
}
