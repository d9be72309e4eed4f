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
        val type = Util.inferContentType(source.audioSrc)

        val compat = audioSourceMapper.toMediaDescription(source)

        val uri = Uri.parse(source.audioSrc)
        val mediaSource: MediaSource = when (type) {
            // HLS stream
            2 -> {
                val factory = HlsMediaSource.Factory(DefaultHlsDataSourceFactory(cacheDataSourceFactory))
                factory.b(true)

                val og = MediaItem.fromUri(uri).a()
                og.g(compat)

                factory.a(og.a())
            }

            else -> {
                if (source is AudioSourceData.Sourced.SilenceAudioData) {
                    SilenceMediaSource(source.duration * 1000)
                } else {
                    val factory = ProgressiveMediaSource.b_2(defaultDataSourceFactory)
                    val og = MediaItem.fromUri(uri).a()
                    og.g(compat)

                    factory.a(og.a())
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
                val concatenated = s()

                for (it in audioSource.audioSrc) {
                    concatenated.L(buildSingleSource(it))
                }


                concatenated
            }
        }
    }
}
