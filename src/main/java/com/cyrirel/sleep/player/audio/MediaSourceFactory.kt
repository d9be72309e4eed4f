/*
 * Builds ExoPlayer media sources from AudioSourceData. A single sourced item becomes an HLS,
 * silence or progressive source. A concatenated item becomes a ConcatenatingMediaSource holding
 * one built source per entry, in list order. HLS reads through the cache-backed data source
 * factory and progressive files through the default one. Each HLS or progressive source carries
 * the mapper's media description as its MediaItem tag.
 */
package com.cyrirel.sleep.player.audio

import android.net.Uri
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SilenceMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.MediaItem
import com.cyrirel.sleep.audio.model.AudioSourceData
import com.cyrirel.sleep.media.mapping.MediaSourceMapper
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource

class MediaSourceFactory(
    private val defaultDataSourceFactory: DataSource.Factory,
    private val audioSourceMapper: MediaSourceMapper,
    private val cacheDataSourceFactory: DataSource.Factory
) {

    private fun buildSingleSource(source: AudioSourceData.Sourced): MediaSource {
        // The type is inferred from the audioSrc string, so a silence entry only reaches the
        // silence branch when that string is not recognised as HLS.
        val type = Util.inferContentType(source.audioSrc)

        val compat = audioSourceMapper.toMediaDescription(source)

        val uri = Uri.parse(source.audioSrc)
        val mediaSource: MediaSource = when (type) {
            // HLS stream
            2 -> {
                val factory = HlsMediaSource.Factory(DefaultHlsDataSourceFactory(cacheDataSourceFactory))
                // Chunkless preparation lets the source prepare from playlist information instead
                // of downloading initial chunks where the playlist allows it.
                factory.setAllowChunklessPreparation(true)

                val og = MediaItem.fromUri(uri).buildUpon()
                // The tag attaches the mapper's description to the item, so it can be read back
                // from the playing MediaItem.
                og.setTag(compat)

                factory.createMediaSource(og.build())
            }

            else -> {
                if (source is AudioSourceData.Sourced.SilenceAudioData) {
                    // SilenceMediaSource takes its length in microseconds, so duration is
                    // multiplied by 1000: a duration of 3000 gives 3,000,000 µs.
                    SilenceMediaSource(source.duration * 1000)
                } else {
                    val factory = ProgressiveMediaSource.Factory(defaultDataSourceFactory)
                    val og = MediaItem.fromUri(uri).buildUpon()
                    og.setTag(compat)

                    factory.createMediaSource(og.build())
                }
            }
        }
        return mediaSource
    }


    fun createMediaSource(audioSource: AudioSourceData): MediaSource {
        return when (audioSource) {
            is AudioSourceData.Sourced -> {
                buildSingleSource(audioSource)
            }

            is AudioSourceData.ConcatAudioData -> {
                val concatenated = ConcatenatingMediaSource()

                // An empty sources list yields an empty concatenation.
                for (it in audioSource.sources) {
                    concatenated.addMediaSource(buildSingleSource(it))
                }


                concatenated
            }
        }
    }
}
