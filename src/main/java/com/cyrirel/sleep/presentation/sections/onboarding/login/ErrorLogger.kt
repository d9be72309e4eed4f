/*
 * Logs a throwable through Timber at error level, used for swallowed profile-merge failures.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.login

import io.reactivex.functions.Consumer

internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        timber.log.Timber.e(e)
    }
}
