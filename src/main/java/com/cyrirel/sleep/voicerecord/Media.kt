/*
 * Models a timeline entry with a duration and start time: either a file with an id, or silence.
 * Because the class is sealed, a when over Media needs only these two cases.
 */
package com.cyrirel.sleep.voicerecord

import java.io.File
import org.threeten.bp.LocalTime

sealed class Media(open val duration: Long, open val start: LocalTime) {

    data class FileMedia(
        override val duration: Long,
        override val start: LocalTime,
        val id: Long,
        val file: File
    ) : Media(duration = duration, start = start)

    data class Silence(
        override val duration: Long,
        override val start: LocalTime
    ) : Media(duration = duration, start = start)

}
