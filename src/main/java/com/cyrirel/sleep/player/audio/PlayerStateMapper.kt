/*
 * Translates ExoPlayer's numeric playback state, together with play-when-ready, error and current
 * source, into a PlayerState. Every branch except error-free idle and unknown codes needs a
 * non-null source; the !! operator throws NullPointerException when audioSource is null.
 */
package com.cyrirel.sleep.player.audio

import com.cyrirel.sleep.audio.model.AudioSourceData
import com.cyrirel.sleep.audio.model.PlayerState

class PlayerStateMapper : StateMapper {

    override fun mapState(
        playbackState: Int,
        playWhenReady: Boolean,
        error: Exception?,
        audioSource: AudioSourceData?,
        position: Long
    ): PlayerState {
        return when (playbackState) {
            // idle
            1 -> {
                if (error != null) {
                    // An idle player with an error becomes Interrupted and keeps the position
                    // passed in.
                    PlayerState.Interrupted(
                        audioSourceData = audioSource!!,
                        storedPosition = position
                    )
                } else {
                    PlayerState.Idle
                }
            }

            // buffering
            2 -> {
                PlayerState.SourcedState.Buffering(
                    audioSource!!,
                    playWhenReady
                )
            }

            // ready
            3 -> {
                // Ready splits on playWhenReady: true gives Playing, and false gives Paused, for
                // example after pause() clears it.
                if (playWhenReady) {
                    PlayerState.SourcedState.Playing(audioSource!!)
                } else {
                    PlayerState.SourcedState.Paused(audioSource!!)
                }
            }

            // ended
            4 -> {
                PlayerState.Ended(
                    audioSourceData = audioSource!!
                )
            }

            else -> PlayerState.Idle
        }
    }
}
