/*
 * Tags how long cached data stays valid; both expiring variants carry a ten-minute timeout in
 * milliseconds, while NoExpiry has none.
 */
package com.cyrirel.sleep.cache

import java.util.concurrent.TimeUnit

sealed class CacheDuration {

    object BackgroundExpiry: CacheDuration() {
        val TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(10)
    }

    object ForegroundExpiry: CacheDuration() {
        val TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(10)
    }

    object NoExpiry: CacheDuration()

}
