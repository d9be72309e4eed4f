/*
 * Logs a throwable at error level through Timber with the message "concat failed".
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Consumer

object LogConcatErrorConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        timber.log.Timber.e(t, "concat failed")
    }
}
