/*
 * Replaces any error with Single.never(), so after a failure the stream neither emits nor
 * terminates and the error never reaches downstream.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal object ErrorToEmptyMapper : Function<Throwable, SingleSource<out StartSleepState>> {

    override fun apply(it: Throwable): SingleSource<out StartSleepState> {
        return Single.never()
    }

}
