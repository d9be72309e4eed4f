/*
 * Rx mapping function that returns each inner Flowable unchanged, so switchMap can flatten a
 * stream of Flowables as they are.
 */
package com.cyrirel.sleep.rx

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal object IdentityMapper : Function<Flowable<Long>, Publisher<out Long>> {
    override fun apply(it: Flowable<Long>): Publisher<out Long> = it
}
