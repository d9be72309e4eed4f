/*
 * Logs any error it receives through Timber at error level, attaching the throwable to a fixed
 * dashboard-data message.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import io.reactivex.functions.Consumer

internal object ErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        timber.log.Timber.e(e, "Could not load dashboard data!")
    }

}
