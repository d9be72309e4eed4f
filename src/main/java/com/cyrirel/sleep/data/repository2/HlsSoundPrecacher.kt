/*
 * Fills the media cache ahead of playback for HLS sound URLs. Requests that are not HLS complete
 * at once. Otherwise an ExoPlayer HlsDownloader writes through the injected
 * CacheDataSource.Factory, and failures are logged before they reach the subscriber.
 */
package com.cyrirel.sleep.data.repository2

import android.net.Uri
import com.cyrirel.sleep.meditation.models.PreCacheRequest
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.hls.offline.HlsDownloader
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import io.reactivex.Completable
import io.reactivex.functions.Consumer
import timber.log.Timber

class HlsSoundPrecacher(
    private val cacheFactory: CacheDataSource.Factory
) : SoundPrecacher {

    override fun precache(request: PreCacheRequest): Completable {
        val uri = Uri.parse(request.url)
        // The type is inferred from the URI alone, so other formats are skipped without error.
        if (Util.inferContentType(uri) != C.TYPE_HLS) return Completable.complete()
        return Completable
            .fromAction {
                HlsDownloader(MediaItem.fromUri(uri), cacheFactory)
                    .download(null)
            }
            .doOnError(ErrorLogger)
    }

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) = Timber.e(t)
    }
}
