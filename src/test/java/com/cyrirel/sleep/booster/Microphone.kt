package com.cyrirel.sleep.booster

import android.content.Context
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.io.File
import java.nio.ByteBuffer
import java.util.Locale

/**
 * The host's microphone under Robolectric: its AudioRecord reads what this source gives (a loud voice), its encoder
 * passes the samples on, and the
 * recordings' length is what a media parser would read from the files the app writes in filesDir/voice in the next
 * minute (Robolectric's MediaMetadataRetriever reads no file).
 */
object Microphone {

    fun loud(context: Context, durationMillis: Long = 7_000) {
        // the host's AAC encoder: it takes the microphone's reads whole and hands the bytes on
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, ShadowMediaCodec.CodecConfig(8_192, 8_192) { input, output -> output.put(input) })
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInDirectBuffer(buffer: ByteBuffer, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(5)
                for (i in 0 until sizeInBytes / 2) buffer.putShort(if (i % 2 == 0) 20_000 else -20_000)
                return sizeInBytes
            }
        })
        val names = DateTimeFormatter.ofPattern("yyyy-MM-dd-HH-mm-ss", Locale.US)
        val now = LocalDateTime.now()
        for (second in -2L..60L) {
            val file = File(context.filesDir, "voice/${now.plusSeconds(second).format(names)}-record.m4a")
            ShadowMediaMetadataRetriever.addMetadata(
                DataSource.toDataSource(context, Uri.fromFile(file)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, durationMillis.toString()
            )
        }
    }
}
