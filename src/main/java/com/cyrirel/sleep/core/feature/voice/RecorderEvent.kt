/*
 * FileFinishedEvent carries the FileRecord of a file that the recorder finished.
 */
package com.cyrirel.sleep.core.feature.voice

sealed class RecorderEvent {
    data class FileFinishedEvent(val record: AudioRecorder.FileRecord) :
        RecorderEvent()
}
