/*
 * Reports each Throwable it receives to Timber as an error-level log entry.
 */
package com.cyrirel.sleep.ads.interstitial.cache

import io.reactivex.functions.Consumer
import timber.log.Timber

object CachedAdErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
