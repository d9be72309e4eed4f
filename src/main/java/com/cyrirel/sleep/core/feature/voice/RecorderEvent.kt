package com.cyrirel.sleep.core.feature.voice

sealed class RecorderEvent {
    data class FileFinished(val record: AudioRecorder.FileRecord) :
        RecorderEvent()
}
