/*
 * Joins several audio files end to end into one MPEG-4 file by copying their compressed samples
 * without re-encoding. invoke has mergeFiles write into a timestamped temporary file in the target
 * directory, then renames that file to the requested name. mergeFiles drives a single MediaMuxer
 * across all inputs and adds the output track from the first input's format only. The inputs
 * therefore need a matching first-track format. Each input's sample timestamps are shifted by the
 * summed durations of the inputs before it.
 */
package com.cyrirel.sleep.presentation.sections.booster.audio

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import java.io.File
import java.nio.ByteBuffer
import javax.inject.Inject

/**
 * Can be called as a plain function taking source paths, a directory and a destination name, and
 * it returns the destination File.
 */
class AudioMerger @Inject constructor() : (List<String>, String, String) -> File {

    override fun invoke(files: List<String>, dir: String, dstName: String): File {
        val resultFile = File(dir, dstName)
        // The timestamp prefix keeps the temporary name distinct from dstName and from earlier
        // runs in the same directory.
        val tempFile = File(dir, "temp_${System.currentTimeMillis()}_$dstName")

        mergeFiles(tempFile, files)

        tempFile.renameTo(resultFile)
        tempFile.delete()
        return resultFile
    }

    private fun mergeFiles(resultFile: File, list: List<String>) {
        val time = System.currentTimeMillis()
        val outputMedia = MediaMuxer(resultFile.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        var sampleSize = 256 * 1024
        val inputBuffer = ByteBuffer.allocate(sampleSize)
        val bufferInfo = MediaCodec.BufferInfo()
        var presentationTimeUs = 0L
        var started = false
        list.forEach { src ->
            timber.log.Timber.d("src= $src")
            val metadataRetriever = MediaMetadataRetriever()
            metadataRetriever.setDataSource(src)
            val extractor = MediaExtractor()
            extractor.setDataSource(src)
            // Only track 0 of each input is read, and its samples go to the muxer track that
            // sampleTrackIndex reports.
            extractor.selectTrack(0)
            val audioFormat = extractor.getTrackFormat(0)
            val sourceDuration = audioFormat.getLong(MediaFormat.KEY_DURATION)
            timber.log.Timber.d("audioFormat= $audioFormat")
            var eos = false
            // The muxer must have its track and be started before the first writeSampleData, so
            // this happens once, on the first input.
            if (!started) {
                outputMedia.addTrack(audioFormat)
                outputMedia.start()
                started = true
            }
            while (!eos) {
                bufferInfo.offset = 100
                bufferInfo.size = extractor.readSampleData(inputBuffer, bufferInfo.offset)
                if (bufferInfo.size < 0) {
                    eos = true
                    bufferInfo.size = 0
                } else {
                    // Example: if the first input lasts 3,000,000 µs, a sample at 20,000 µs in the
                    // second input is written at 3,020,000 µs.
                    bufferInfo.presentationTimeUs = presentationTimeUs + extractor.sampleTime
                    bufferInfo.flags = extractor.sampleFlags
                    outputMedia.writeSampleData(extractor.sampleTrackIndex, inputBuffer, bufferInfo)
                    extractor.advance()
                }
            }
            presentationTimeUs += sourceDuration
            extractor.release()
        }
        outputMedia.stop()
        outputMedia.release()
        // Reopens the finished file only to log its track format.
        val resultExtractor = MediaExtractor()
        resultExtractor.setDataSource(resultFile.absolutePath)
        val resultFormat = resultExtractor.getTrackFormat(0)
        timber.log.Timber.d("result format $resultFormat")
        timber.log.Timber.d("generate took ${System.currentTimeMillis() - time}")
    }
}
