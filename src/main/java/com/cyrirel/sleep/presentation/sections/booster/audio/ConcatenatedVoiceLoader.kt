package com.cyrirel.sleep.presentation.sections.booster.audio

import android.content.Context
import com.cyrirel.sleep.voicerecord.VoiceRecordsPeriod
import com.cyrirel.sleep.presentation.sections.main.highlights.FileNameProvider
import e.c.b0
import java.io.File

class ConcatenatedVoiceLoader constructor(
    context: Context,
    private val concatMedia: AudioMerger,
    private val voiceNameProvider: FileNameProvider
) : (VoiceRecordsPeriod) -> b0<File> {

    private val voiceDir = File("${context.cacheDir.absolutePath}/voice/")

    override fun invoke(period: VoiceRecordsPeriod): b0<File> {
        return b0.x {
            voiceDir.mkdirs()
            val voiceNameForId = voiceNameProvider(period)
            val temp = File(voiceDir, voiceNameForId)
            if (temp.exists()) {
                return@x temp  // do not create if exists
            }
            val inputs = period.records.map { it.file.absolutePath }
            val outputFileFolder = voiceDir.absolutePath
            val outputFileName = voiceNameForId
            concatMedia.merge(inputs, outputFileFolder, outputFileName)
        }
    }

}
