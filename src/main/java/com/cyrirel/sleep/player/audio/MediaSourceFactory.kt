package com.cyrirel.sleep.player.audio

import android.net.Uri
import b.e.b.c.i2.f0
import b.e.b.c.i2.k0
import b.e.b.c.i2.q0
import b.e.b.c.i2.s
import b.e.b.c.l2.p0
import b.e.b.c.z0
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

    private fun buildSingleSource(source: AudioSourceData.Sourced): f0 {
        val type = p0.i0(source.audioSrc)

        val compat = audioSourceMapper.toMediaDescription(source)

        val uri = Uri.parse(source.audioSrc)
        val mediaSource: f0 = when (type) {
            // HLS stream
            2 -> {
                val factory = HlsMediaSource.Factory(DefaultHlsDataSourceFactory(cacheDataSourceFactory))
                factory.b(true)

                val og = z0.b(uri).a()
                og.g(compat)

                factory.a(og.a())
            }

            else -> {
                if (source is AudioSourceData.Sourced.SilenceAudioData) {
                    q0(source.duration * 1000)
                } else {
                    val factory = k0.b_2(defaultDataSourceFactory)
                    val og = z0.b(uri).a()
                    og.g(compat)

                    factory.a(og.a())
                }
            }
        }
        return mediaSource
    }


    fun createMediaSource(audioSource: AudioSourceData): f0 {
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
