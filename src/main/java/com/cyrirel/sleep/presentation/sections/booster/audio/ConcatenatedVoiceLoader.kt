/*
 * Produces one merged audio file for a VoiceRecordsPeriod in cacheDir/voice, lazily inside a
 * Single. It passes the absolute paths of the period's record files to AudioMerger under the name
 * that FileNameProvider gives for the period. If a file with that name already exists, it is
 * returned as-is, so each name is merged only once.
 */
package com.cyrirel.sleep.presentation.sections.booster.audio

import android.content.Context
import com.cyrirel.sleep.voicerecord.VoiceRecordsPeriod
import com.cyrirel.sleep.presentation.sections.main.highlights.FileNameProvider
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

class ConcatenatedVoiceLoader @Inject constructor(
    context: Context,
    private val concatMedia: AudioMerger,
    private val voiceNameProvider: FileNameProvider
) : (VoiceRecordsPeriod) -> Single<File> {

    private val voiceDir = File("${context.cacheDir.absolutePath}/voice/")

    override fun invoke(period: VoiceRecordsPeriod): Single<File> {
        return Single.fromCallable {
            voiceDir.mkdirs()
            val voiceNameForId = voiceNameProvider(period)
            val temp = File(voiceDir, voiceNameForId)
            if (temp.exists()) {
                return@fromCallable temp  // do not create if exists
            }
            val inputs = period.records.map { it.file.absolutePath }
            val outputFileFolder = voiceDir.absolutePath
            val outputFileName = voiceNameForId
            // The merger's result becomes the Single's value, and any exception it throws becomes
            // the Single's error.
            concatMedia(inputs, outputFileFolder, outputFileName)
        }
    }

}
