/*
 * Dagger module that builds the audio playback graph from one Context. The track selector feeds
 * each new SimpleExoPlayer. The HTTP source factory and the LRU disk cache combine into a cache
 * data source factory, which, with the default data source factory and a media source mapper,
 * forms the MediaSourceFactory that both players share. The music and alarm AudioPlayer bindings
 * differ only in the stream their AudioFocusManager uses and, for the alarm, alarm usage
 * attributes and a trailing false constructor argument.
 */
package com.cyrirel.sleep.di.app.player

import android.content.Context
import android.media.AudioManager
import com.cyrirel.sleep.di.app.AppThemeResources
import com.cyrirel.sleep.di.app.AudioPlayer
import com.cyrirel.sleep.di.app.RxAnimator
import com.cyrirel.sleep.media.mapping.DefaultMediaSourceMapper
import com.cyrirel.sleep.media.mapping.MediaSourceMapper
import com.cyrirel.sleep.player.audio.AudioFocusManager
import com.cyrirel.sleep.player.audio.ExoAudioPlayer
import com.cyrirel.sleep.player.audio.MediaSourceFactory
import com.cyrirel.sleep.player.audio.PlayerStateMapper
import com.cyrirel.sleep.player.audio.StateMapper
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import javax.inject.Named

@Module
class PlayerFactory(private val context: Context) {

    /**
     * Scoped singleton under the name music; the SimpleExoPlayer it receives belongs to it alone,
     * because createExoPlayer is unscoped.
     */
    @Singleton
    @Provides
    @Named("music")
    fun createMusicPlayer(
        exoPlayer: SimpleExoPlayer,
        stateMapper: StateMapper,
        rxAnimator: RxAnimator,
        mediaSourceFactory: MediaSourceFactory
    ): AudioPlayer {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val audioFocusManager = AudioFocusManager(audioManager, AudioManager.STREAM_MUSIC)
        return ExoAudioPlayer(
            exoPlayer, audioFocusManager,
            mediaSourceFactory, stateMapper, rxAnimator
        )
    }

    @Singleton
    @Provides
    @Named("alarm")
    fun createAlarmPlayer(
        exoPlayer: SimpleExoPlayer,
        stateMapper: StateMapper,
        rxAnimator: RxAnimator,
        mediaSourceFactory: MediaSourceFactory
    ): AudioPlayer {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val audioFocusManager = AudioFocusManager(audioManager, AudioManager.STREAM_ALARM)

        // audioComponent is nullable, so without one the alarm attributes are skipped without
        // error; the false second argument tells ExoPlayer not to manage audio focus for this
        // player.
        exoPlayer.audioComponent?.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(C.USAGE_ALARM)
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .build(),
            false
        )

        // The trailing false is an extra ExoAudioPlayer constructor argument that the music
        // binding does not pass.
        return ExoAudioPlayer(
            exoPlayer, audioFocusManager,
            mediaSourceFactory,
            stateMapper, rxAnimator, false
        )
    }

    @Singleton
    @Provides
    fun createAudioSourceMapper(): MediaSourceMapper = DefaultMediaSourceMapper()

    @Singleton
    @Provides
    fun createBandwidthMeter(): DefaultBandwidthMeter {
        return DefaultBandwidthMeter.Builder(context).build()
    }

    /**
     * Reads try the shared cache first and go to the HTTP factory upstream on a miss, storing what
     * they fetch in the cache.
     */
    @Singleton
    @Provides
    fun createCacheDataSourceFactory(
        cache: Cache,
        httpDataSourceFactory: HttpDataSource.Factory
    ): CacheDataSource.Factory {
        return CacheDataSource.Factory().apply {
            setCache(cache)
            setUpstreamDataSourceFactory(httpDataSourceFactory)
        }
    }

    @Singleton
    @Provides
    fun createDefaultDataSourceFactory(): DataSource.Factory {
        // Util.getUserAgent joins the THEME_ID string resource with app, Android and ExoPlayer
        // version details.
        val userAgent = Util.getUserAgent(context, context.getString(AppThemeResources.THEME_ID))
        return DefaultDataSourceFactory(context, userAgent)
    }

    @Provides
    fun createExoPlayer(trackSelector: TrackSelector): SimpleExoPlayer {
        val builder = SimpleExoPlayer.Builder(context)
        builder.setTrackSelector(trackSelector)
        return builder.build()
    }

    @Singleton
    @Provides
    fun createHttpDataSourceFactory(): HttpDataSource.Factory {
        return DefaultHttpDataSource.Factory().apply {
            setUserAgent(Util.getUserAgent(context, context.getString(AppThemeResources.THEME_ID)))
            // Allows redirects that switch between http and https, which DefaultHttpDataSource
            // refuses by default.
            setAllowCrossProtocolRedirects(true)
        }
    }

    /**
     * Singleton scope matters here: SimpleCache locks its folder, so a second instance on
     * context.cacheDir would throw.
     */
    @Singleton
    @Provides
    fun createCache(): Cache {
        // The limit is 104857600 = 100 × 1024 × 1024 bytes; once the cache grows past it, the
        // least recently used entries are evicted first.
        return SimpleCache(
            context.cacheDir,
            // 100 MB
            LeastRecentlyUsedCacheEvictor(104857600L),
            ExoDatabaseProvider(context)
        )
    }

    @Singleton
    @Provides
    fun createMediaSourceFactory(
        dataSourceFactory: DataSource.Factory,
        audioSourceMapper: MediaSourceMapper,
        cacheDataSourceFactory: CacheDataSource.Factory
    ): MediaSourceFactory {
        return MediaSourceFactory(
            dataSourceFactory,
            audioSourceMapper, cacheDataSourceFactory
        )
    }

    @Singleton
    @Provides
    fun createStateMapper(): StateMapper {
        return PlayerStateMapper()
    }

    /**
     * Singleton, so both players, though built separately, share this one DefaultTrackSelector.
     */
    @Singleton
    @Provides
    fun createTrackSelector(): TrackSelector {
        return DefaultTrackSelector(context)
    }
}
