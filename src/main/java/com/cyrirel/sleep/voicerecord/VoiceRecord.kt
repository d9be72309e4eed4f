/*
 * Holds a stored voice recording with its id; energyLevels is nullable, so readers must handle its
 * absence.
 */
package com.cyrirel.sleep.voicerecord

import java.io.File
import org.threeten.bp.LocalDateTime

data class VoiceRecord(
    val id: Long,
    val start: LocalDateTime,
    val file: File,
    val duration: Long,
    val energyLevels: List<Float>?
)
