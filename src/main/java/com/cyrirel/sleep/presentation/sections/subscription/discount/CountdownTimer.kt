/*
 * Builds the countdown stream for the discount screen; it ticks on the UI scheduler and drops
 * ticks the subscriber has not requested.
 */
package com.cyrirel.sleep.presentation.sections.subscription.discount

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

// Emits the remaining whole seconds until endMillis, once per second, ending with 0.
fun countdown(startMillis: Long, endMillis: Long) : Flowable<Int> {
    val difMillis = endMillis - startMillis
    val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(difMillis)
    if (totalSeconds <= 0) return Flowable.just(0)
    else {
        return Flowable
            .interval(1L, TimeUnit.SECONDS, Schedulers.ui())
            .take(totalSeconds)
            .map {
                // Example: 3500 ms truncates to 3 seconds, so 3 is emitted first, then ticks 0, 1,
                // 2 map to 2, 1, 0; a gap under one second yields just 0.
                totalSeconds - it - 1
            }
            .startWith(totalSeconds)
            .map { it.toInt() }
            .onBackpressureDrop()
    }
}
