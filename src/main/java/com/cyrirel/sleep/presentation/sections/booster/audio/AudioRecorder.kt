/*
 * Captures mono 16-bit PCM from the microphone and writes it to files only while the sound is
 * loud. setLevelCalculator creates and starts an AudioRecord and a background thread. That thread
 * reads chunks, computes a decibel level, reports it to the level listener and compares it with
 * the LevelMeter's ceiling. It opens a new AudioWriter from the factory when sound turns loud and
 * stops it five seconds after the last loud chunk, and finished writers report their FileRecord
 * through the file listener. stop only clears isRecording; the thread then ends, stops any writer
 * and releases its AudioRecord.
 */
package com.cyrirel.sleep.presentation.sections.booster.audio

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.AudioRecord.STATE_INITIALIZED
import android.media.MediaRecorder
import android.os.Process
import com.cyrirel.sleep.core.feature.voice.AudioMath.computeDecibels
import com.cyrirel.sleep.core.feature.voice.AudioRecorder.FileRecord
import com.cyrirel.sleep.core.feature.voice.LevelMeter
import com.cyrirel.sleep.core.feature.voice.RecorderEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.nio.ByteBuffer

class AudioRecorder(
        private val context: Context,
        private val writerFactory: AudioWriterFactory) : com.cyrirel.sleep.core.feature.voice.AudioRecorder {

    /**
     * Shared with the reader thread, which keeps looping only while this still holds the instance
     * it was started with.
     */
    @Volatile
    private var audioRecord: AudioRecord? = null
    var fileCallback: ((RecorderEvent) -> Unit)? = null
        private set
    var levelCallback: ((Float, LevelMeter) -> Unit)? = null
        private set
    @Volatile
    private var isRecording = false
    /**
     * Time in milliseconds of the last chunk above the ceiling, which drives the five-second hold.
     */
    @Volatile
    private var lastVoiceTime = 0L

    /**
     * Current file writer, set and cleared on the reader thread; it is null between loud
     * stretches.
     */
    private var writer: AudioWriter? = null
    private val minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_ORDER, AUDIO_FORMAT)

    /**
     * Returns early while a recording is running, so a second call does not start a second thread.
     */
    override fun setLevelCalculator(threshold: LevelMeter) {
        timber.log.Timber.d("start() $isRecording")
        if (isRecording) {
            return
        }
        // When the minimum exceeds 25600 bytes, this rounds up to the next multiple of 1024 and
        // doubles it. For example, a minimum of 30000 gives (29 + 1) * 1024 * 2 = 61440.
        val finalBufferSize = if (BUFFER_SIZE < minBufferSize) {
            (minBufferSize / BUFFER_ALIGNMENT + 1) * BUFFER_ALIGNMENT * 2
        } else {
            BUFFER_SIZE
        }
        audioRecord?.release()
        audioRecord = null
        audioRecord = createAudioRecord(finalBufferSize)
        // If the first construction is not initialized, it builds once more and logs the state,
        // buffer sizes and permission to Crashlytics.
        if (audioRecord?.state != STATE_INITIALIZED) {
            audioRecord?.release()
            audioRecord = null
            audioRecord = createAudioRecord(finalBufferSize)
            audioRecord?.let {
                logStartRecording(it, BUFFER_SIZE, finalBufferSize)
                if (it.state == STATE_INITIALIZED) {
                    it.startRecording()
                }
            }
        } else {
            audioRecord?.startRecording()
        }
        // Set before the thread starts because the loop condition reads it.
        isRecording = true
        if (audioRecord?.state == STATE_INITIALIZED) {
            audioRecord?.startRecording()
        }
        startRecordingThread(finalBufferSize, threshold)

    }

    private fun createAudioRecord(bufferSize: Int): AudioRecord = AudioRecord(
            AUDIO_SOURCE,
            SAMPLE_RATE,
            CHANNEL_CONFIG,
            AUDIO_FORMAT,
            bufferSize)

    private fun logStartRecording(audioRecord: AudioRecord, prevBufSize: Int, finalBufferSize: Int) {
        FirebaseCrashlytics.getInstance().log(
                "startRecording" +
                        "state=" + audioRecord.state +
                        "minimumBufferSize=" + minBufferSize +
                        "desiredBufferSize=" + prevBufSize +
                        "bufferSize=" + finalBufferSize +
                        "has permission=" + (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED))
    }

    private fun startRecordingThread(bufferSize: Int, levelMeter: LevelMeter) {
        val record = audioRecord
        Thread {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO)
            val buffer = ByteBuffer.allocateDirect(bufferSize)
            var wasActive = false
            // Ends when stop clears isRecording or when a later start has replaced audioRecord
            // with another instance.
            while (isRecording && audioRecord === record) {
                buffer.clear()
                // A null record or a negative error code skips the chunk and reads again.
                val read = record?.read(buffer, READ_SIZE) ?: -1
                if (read < 0) {
                    continue
                }
                // Setting the position and then flipping leaves the buffer readable from 0 to read
                // bytes.
                buffer.position(read)
                buffer.flip()
                val level = computeDecibels(buffer, read)
                val currentTime = System.currentTimeMillis()
                val isActive = level > levelMeter.getCeiling()
                levelCallback?.invoke(level, levelMeter)
                if (isActive) {
                    if (!wasActive) {
                        timber.log.Timber.d("voice record start level= " + level)
                    }
                    lastVoiceTime = currentTime
                }
                // keep writing until 5 seconds have passed since the last loud sample
                val active = isActive || (currentTime - lastVoiceTime < 5_000)
                // The loud-to-quiet edge stops the current writer and the quiet-to-loud edge below
                // creates and starts a new one, so each loud stretch gets its own writer.
                if (wasActive && !active) {
                    stopWriting()
                    timber.log.Timber.d("voice record paused")
                }
                if (!wasActive && active) {
                    writer = writerFactory.create().apply {
                        setOnFinished(writerListener)
                    }
                    writer?.start()
                }
                if (active) {
                    writer?.write(buffer, read, level)
                }

                wasActive = active
                levelMeter.addSample(level, read)
            }
            timber.log.Timber.d("requestStop received")
            if (record?.state == STATE_INITIALIZED) {
                stopWriting()
            } else {
                timber.log.Timber.w("Stop requested but AudioRecord state ${record?.state}")
            }
            record?.release()
            // Cleared only if no newer instance was installed in the meantime.
            if (audioRecord === record) {
                audioRecord = null
            }
        }.start()
    }


    private fun stopWriting() {
        writer?.stop()
        writer = null
        timber.log.Timber.d("stopWriting")
    }

    /**
     * Forwards a non-null FileRecord as a FileFinishedEvent, then detaches itself from that
     * writer.
     */
    private val writerListener = { audioWriter: AudioWriter, fileRecord: FileRecord? ->
        timber.log.Timber.d("writerListener file received $fileRecord")
        fileRecord?.let { fileCallback?.invoke(RecorderEvent.FileFinishedEvent(it)) }
        audioWriter.setOnFinished(null)
    }

    override fun setFileFinishedListener(callback: ((RecorderEvent) -> Unit)?) {
        fileCallback = callback
    }


    override fun setLevelListener(listener: ((Float, LevelMeter) -> Unit)?) {
        levelCallback = listener
    }

    /**
     * Does not wait; the reader thread sees the flag on its next loop and does the cleanup there.
     */
    override fun stop() {
        timber.log.Timber.d("stop() requestStop")
        isRecording = false

    }

}

/**
 * Capture settings: CHANNEL_ORDER is used only for the minimum-size query, and CHANNEL_CONFIG for
 * constructing the AudioRecord.
 */
private const val SAMPLE_RATE = 44100
private const val CHANNEL_ORDER = AudioFormat.CHANNEL_IN_DEFAULT
private const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO
private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
private const val AUDIO_SOURCE = MediaRecorder.AudioSource.VOICE_RECOGNITION
private const val BUFFER_SIZE = 25600
private const val BUFFER_ALIGNMENT = 1024
/**
 * Bytes requested per read, so each level and write covers at most 1024 bytes.
 */
private const val READ_SIZE = 1024
