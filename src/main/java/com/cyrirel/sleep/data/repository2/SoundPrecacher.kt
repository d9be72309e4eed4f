/*
 * Contract for caching a requested sound ahead of playback, as a Completable.
 */
package com.cyrirel.sleep.data.repository2

import com.cyrirel.sleep.meditation.models.PreCacheRequest
import io.reactivex.Completable

interface SoundPrecacher {
    fun precache(request: PreCacheRequest): Completable
}
