/*
 * Contract with a single operation, load, returned as a Completable so ReviewLoadAction can chain
 * it.
 */
package com.cyrirel.sleep.core.feature.review

import io.reactivex.Completable

interface ReviewLoader {
    fun load(): Completable
}
