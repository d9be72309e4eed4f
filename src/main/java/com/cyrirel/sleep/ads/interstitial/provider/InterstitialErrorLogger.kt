/*
 * Reports each Throwable it receives to Timber as an error-level log entry.
 */
package com.cyrirel.sleep.ads.interstitial.provider

import io.reactivex.functions.Consumer
import timber.log.Timber

object InterstitialErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
