/*
 * Encodes 16-bit mono PCM chunks into AAC at 44.1 kHz and 64 kbit/s and muxes them into an .m4a
 * file under filesDir/voice, named from the injected clock's local time. start creates the muxer
 * and encoder and must run before write or stop. Each write queues one chunk, timestamped by
 * PositionTracker, folds its amplitude into half-second histogram levels in the FileRecord, and
 * drains at most one output buffer. stop signals end of stream, drains until the codec reports it,
 * adds the last partial level and calls release. release reads the file's duration back and passes
 * the record, or null, to the listener.
 */
package com.cyrirel.sleep.presentation.sections.booster.audio

import android.content.Context
import android.media.AudioFormat
import android.media.MediaCodec
import android.media.MediaCodec.CodecException
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.net.Uri
import com.cyrirel.sleep.core.feature.voice.AudioMath.meanOfFinite
import com.cyrirel.sleep.core.feature.voice.AudioRecorder.FileRecord
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.threeten.bp.Clock
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.io.File
import java.nio.ByteBuffer
import java.util.Locale

class AudioWriter2(
    private val context: Context,
    private val clock: Clock
) : AudioWriter {

    /**
     * Called from release with the finished record, which carries its levels and duration.
     */
    var listener: ((AudioWriter, FileRecord?) -> Unit)? = null
        private set
    private var codec: MediaCodec? = null
    private var muxer: MediaMuxer? = null
    private var bufferInfo: MediaCodec.BufferInfo? = null
    private var segment: FileRecord? = null

    private var endOfStream = false
    private var inputEnded = false

    /**
     * Ten milliseconds, used for every input and output dequeue.
     */
    private val timeoutUs = 10_000L
    private val mimeType = MediaFormat.MIMETYPE_AUDIO_AAC
    /**
     * Stays -1 until the first output buffer arrives; drainOutput then adds the track and starts
     * the muxer, and release sets it back to -1.
     */
    private var trackIndex = -1
    private val positionTracker = PositionTracker()

    private var waveform = WaveformBuffer()
    private val outputDir = "${context.filesDir.absolutePath}/voice"

    override fun setOnFinished(listener: ((AudioWriter, FileRecord?) -> Unit)?) {
        this.listener = listener
    }

    override fun start() {
        File(outputDir).mkdirs()
        val path = createOutputPath()
        timber.log.Timber.d("writing started to $path")
        val newMuxer = MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        segment = FileRecord(path)
        muxer = newMuxer
        // These values must match the incoming PCM; PositionTracker's microseconds per frame also
        // assumes 44.1 kHz.
        val format = MediaFormat.createAudioFormat(mimeType, 44100, 1).apply {
            setInteger(MediaFormat.KEY_BIT_RATE, 64000)
            setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
            setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO)
            setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1)
        }
        val encoder = MediaCodec.createEncoderByType(mimeType)
        codec = encoder
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        encoder.start()
    }

    override fun stop() {
        val local = codec
        if (local != null) {
            drainOutput(local)
            signalEndOfStream(local)
            // The loop runs only if signalEndOfStream got an input buffer; each pass drains one
            // buffer until the output carries the end-of-stream flag.
            while (inputEnded && !endOfStream) {
                drainOutput(local)
            }
            // Adds the level for the leftover part of a half-second window, which recordAmplitude
            // has not added yet.
            if (waveform.sampleCount > 0) {
                segment?.let { current ->
                    meanOfFinite(waveform.samples)?.let { current.histogramLevels.add(it.toFloat()) }
                }
            }
            release()
        }
    }

    override fun write(data: ByteBuffer, size: Int, amplitude: Float) {
        // Chunks that arrive after end of stream has been signalled are dropped.
        if (inputEnded || endOfStream) {
            return
        }
        val local = codec ?: return
        // Two bytes per mono frame, so 4096 bytes is 2048 frames, which advances the timestamp by
        // (22.675737 × 2048).toLong() = 46439 µs.
        val frames = size / 2
        recordAmplitude(amplitude, frames)
        val input = try {
            local.dequeueInputBuffer(timeoutUs)
        } catch (e: CodecException) {
            // Logs the last output BufferInfo next to the codec error, then rethrows so the caller
            // sees the failure.
            FirebaseCrashlytics.getInstance().log(
                "mediaCodec.dequeueInputBuffer" +
                        "\nisTransient=${e.isTransient}" +
                        "\nisRecoverable=${e.isRecoverable}" +
                        "\ndiagnosticInfo=${e.diagnosticInfo}" +
                        "\ncode=${e.errorCode}" +
                        "\ntrack=${trackIndex}" +
                        "\noffset=\n${bufferInfo?.offset}" +
                        "\nsize=${bufferInfo?.size}" +
                        "\ntime=${bufferInfo?.presentationTimeUs}"
            )
            FirebaseCrashlytics.getInstance().recordException(e)
            throw e
        }
        // A negative index means no input buffer was free within 10 ms; the chunk is then lost and
        // the timestamp does not advance.
        if (input > -1) {
            val inputBuffer = local.getInputBuffer(input) ?: return
            inputBuffer.clear()
            inputBuffer.put(data)
            try {
                // The timestamp is the position after this chunk, so a first chunk of 2048 frames
                // is stamped 46439 µs, not 0.
                local.queueInputBuffer(input, 0, size, positionTracker.advance(frames), 0)
            } catch (e: CodecException) {
                FirebaseCrashlytics.getInstance().log(
                    "mediaCodec.queueInputBuffer" +
                            "\nisTransient=${e.isTransient}" +
                            "\nisRecoverable=${e.isRecoverable}" +
                            "\ndiagnosticInfo=${e.diagnosticInfo}" +
                            "\ndiagnosticInfo=${e.errorCode}" +
                            "\ncode=${e.errorCode}" +
                            "\ntrack=${trackIndex}" +
                            "\noffset=\n${bufferInfo?.offset}" +
                            "\nsize=${bufferInfo?.size}" +
                            "\ntime=${bufferInfo?.presentationTimeUs}"
                )
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            }
        } else {
            timber.log.Timber.e("input buffer=-1")
        }
        // Draining after each write keeps output buffers moving, so input buffers become free
        // again for later writes.
        drainOutput(local)
    }

    // groups amplitudes into histogram levels of 22050 samples (half a second at 44.1 kHz)
    private fun recordAmplitude(value: Float, samplesWritten: Int) {
        // Example: a count of 21000 plus a 2048-frame chunk passes 22050, so the mean of the
        // stored amplitudes becomes one level and the list is cleared; the count wraps to 998 and
        // the new amplitude starts the next window.
        if (waveform.sampleCount + samplesWritten > 22050L) {
            segment?.let { current ->
                meanOfFinite(waveform.samples)?.let { current.histogramLevels.add(it.toFloat()) }
            }
            waveform.samples.clear()
        }
        waveform.sampleCount = (waveform.sampleCount + samplesWritten) % 22050L
        waveform.samples.add(value)
    }

    private fun signalEndOfStream(codec: MediaCodec) {
        val input = codec.dequeueInputBuffer(timeoutUs)
        if (input > -1) {
            // An empty buffer carrying only the end-of-stream flag; the codec answers with a
            // flagged output buffer, which sets endOfStream.
            codec.queueInputBuffer(input, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
            inputEnded = true
        }
    }

    private fun drainOutput(codec: MediaCodec) {
        // One BufferInfo is reused for every dequeue; the crash logs also read it.
        if (bufferInfo == null) {
            bufferInfo = MediaCodec.BufferInfo()
        }
        val buffer = try {
            // Any exception here is printed and treated as no buffer. Negative results, including
            // format-change notices, are skipped by the check below.
            codec.dequeueOutputBuffer(bufferInfo!!, timeoutUs)
        } catch (t: Throwable) {
            t.printStackTrace()
            -1
        }
        if (buffer > -1) {
            val outputBuffer = codec.getOutputBuffer(buffer)
            if (outputBuffer != null) {
                if (trackIndex == -1) {
                    // The track takes the codec's current output format, so this must wait until
                    // the codec has produced output.
                    trackIndex = muxer?.addTrack(codec.outputFormat) ?: -1
                    muxer?.start()
                    // Sets the start time from the system clock, not the injected clock.
                    segment = segment?.copy(start = LocalDateTime.now())
                }
                if ((bufferInfo!!.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    endOfStream = true
                    timber.log.Timber.d("BUFFER_FLAG_END_OF_STREAM received in output ")
                } else {
                    // Codec-config buffers are released without being written, because the track
                    // format passed to addTrack already holds that data.
                    if (bufferInfo!!.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                        codec.releaseOutputBuffer(buffer, false)
                        return
                    }
                    try {
                        muxer?.writeSampleData(trackIndex, outputBuffer, bufferInfo!!)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        FirebaseCrashlytics.getInstance().log(
                            "AudioWriter drain writeSampleData" +
                                    "\ntrack=${trackIndex}" +
                                    "\ninfo=\n${bufferInfo?.offset}" +
                                    "\nsize=${bufferInfo?.size}" +
                                    "\ntime=${bufferInfo?.presentationTimeUs}"
                        )
                        FirebaseCrashlytics.getInstance().recordException(t)
                        throw t
                    }
                    codec.releaseOutputBuffer(buffer, false)
                }
            }
        }
    }

    private fun release() {
        timber.log.Timber.d("stopInternal")
        // The codec and the muxer are closed in separate try blocks, so a failure in one does not
        // skip the other. Stopping the muxer ends the file before its duration is read below.
        try {
            codec?.stop()
            codec?.release()
        } catch (e: Throwable) {
            timber.log.Timber.e(e)
        } finally {
            codec = null
        }
        try {
            muxer?.stop()
            muxer?.release()
        } catch (e: Throwable) {
            timber.log.Timber.e(e)
        } finally {
            trackIndex = -1
            muxer = null
        }
        val currentSegment = segment

        val finalSegment = if (currentSegment != null) {
            val file = File(currentSegment.path)
            val retriever = MediaMetadataRetriever()
            // Stays 0 when the retriever fails or gives no parsable duration.
            var durationMillis = 0L
            try {
                retriever.setDataSource(context, Uri.fromFile(file))
                val millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                durationMillis = millis?.toLongOrNull() ?: 0L
            } catch (t: Throwable) {
                timber.log.Timber.e(t)
                FirebaseCrashlytics.getInstance().log(
                    "AudioWriter stop internal\npath=${currentSegment.path}\nexists=${file.exists()}" +
                            "\ncanRead=${file.canRead()}\nduration=${currentSegment.duration}"
                )
                FirebaseCrashlytics.getInstance().recordException(t)
            }
            try {
                retriever.release()
            } catch (t: Throwable) {
                timber.log.Timber.e(t)
            }
            currentSegment.copy(duration = durationMillis)
        } else {
            null
        }

        listener?.invoke(this, finalSegment)
    }

    private fun createOutputPath(): String {
        // Names have one-second resolution, so two starts within the same second get the same
        // path.
        val name = LocalDateTime.now(clock).format(DateTimeFormatter.ofPattern("yyyy-MM-dd-HH-mm-ss", Locale.US))
        return "$outputDir/$name-record.m4a"
    }


    /**
     * Turns frame counts into growing presentation times in microseconds. Each call truncates its
     * own product, so up to 1 µs per chunk is lost.
     */
    class PositionTracker {

        // microseconds per sample at 44.1 kHz
        private val timeScale = 22.675737F
        private var position = 0L

        fun advance(frames: Int): Long {
            position += (timeScale * frames).toLong()
            return position
        }

    }
}
