/*
 * Logs a throwable from a stream to Timber at error level, without a message.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import io.reactivex.functions.Consumer

internal object PlaybackErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        timber.log.Timber.e(throwable)
    }
}
