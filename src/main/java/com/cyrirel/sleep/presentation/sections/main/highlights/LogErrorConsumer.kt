/*
 * Logs any throwable at error level through Timber with no extra message.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Consumer

object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        timber.log.Timber.e(t)
    }
}
