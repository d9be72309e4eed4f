/*
 * Contract for turning raw player readings into a PlayerState; ExoAudioPlayer uses it both for
 * pushed state changes and for currentState().
 */
package com.cyrirel.sleep.player.audio

import com.cyrirel.sleep.audio.model.AudioSourceData
import com.cyrirel.sleep.audio.model.PlayerState

interface StateMapper {

    fun mapState(
        playbackState: Int,
        playWhenReady: Boolean,
        error: Exception?,
        audioSource: AudioSourceData?,
        position: Long
    ): PlayerState
}
