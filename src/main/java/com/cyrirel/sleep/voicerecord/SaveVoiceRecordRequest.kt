/*
 * Carries what saving a voice recording needs: start, file, duration, and histogram levels with
 * their sampling interval.
 */
package com.cyrirel.sleep.voicerecord

import java.io.File
import org.threeten.bp.LocalDateTime

data class SaveVoiceRecordRequest(
    val start: LocalDateTime,
    val file: File,
    val duration: Long,
    val histogramInterval: Long,
    val histogramLevels: List<Float>
)
