/*
 * Passes each inner Flowable through unchanged, letting switchMap follow whichever timer stream
 * arrived last.
 */
package com.cyrirel.sleep.presentation.sections.booster.playback

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal object PublisherIdentity : Function<Flowable<Long>, Publisher<out Long>> {
    @Throws(Exception::class)
    override fun apply(t: Flowable<Long>): Publisher<out Long> {
        return t
    }
}
