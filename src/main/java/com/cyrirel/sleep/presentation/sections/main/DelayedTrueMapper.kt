/*
 * Wraps a Boolean in a Single, delaying only true values.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal object DelayedTrueMapper : Function<Boolean, SingleSource<out Boolean>> {
    override fun apply(it: Boolean): SingleSource<out Boolean> {
        // True is emitted one second later on the ui scheduler; false is emitted at once on the
        // subscribing thread.
        return if (it) {
            Single.just(it)
                .delay(1, TimeUnit.SECONDS, Schedulers.ui())
        } else Single.just(it)
    }
}
