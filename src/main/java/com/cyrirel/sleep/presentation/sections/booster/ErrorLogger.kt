/*
 * Logs each received Throwable at error level through Timber, fitting RxJava's error-consumer
 * slot.
 */
package com.cyrirel.sleep.presentation.sections.booster

import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        timber.log.Timber.e(throwable)
    }
}
