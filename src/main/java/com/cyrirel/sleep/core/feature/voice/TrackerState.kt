package com.cyrirel.sleep.core.feature.voice

/**
 * VoiceRecorder's state stream starts at StoppedState.
 */
sealed class TrackerState {

    object RecordingState : TrackerState()
    object StoppedState : TrackerState()

}
