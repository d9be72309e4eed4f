/*
 * Logs each received Throwable through Timber at error level and does nothing else.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorLogConsumer: Consumer<Throwable> {
    override fun accept(throwable: Throwable) = Timber.e(throwable)
}
