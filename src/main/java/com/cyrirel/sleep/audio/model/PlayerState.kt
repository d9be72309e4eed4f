/*
 * Sealed set of player states. Idle carries no source, SourcedState groups buffering, playing and
 * paused around a source, and Interrupted and Ended hold a source outside that group.
 */
package com.cyrirel.sleep.audio.model

sealed class PlayerState {

    object Idle : PlayerState()

    sealed class SourcedState(open val audioSourceData: AudioSourceData) : PlayerState() {

        /**
         * Buffering also records playWhenReady alongside its source.
         */
        data class Buffering(
            override val audioSourceData: AudioSourceData,
            val playWhenReady: Boolean
        ) : SourcedState(audioSourceData)

        data class Playing(override val audioSourceData: AudioSourceData) : SourcedState(audioSourceData)
        data class Paused(override val audioSourceData: AudioSourceData) : SourcedState(audioSourceData)
    }

    /**
     * Interrupted stores a position and is not a SourcedState, so a match on SourcedState does not
     * catch it.
     */
    data class Interrupted(val audioSourceData: AudioSourceData, val storedPosition: Long) :
        PlayerState()

    data class Ended(val audioSourceData: AudioSourceData) : PlayerState()

}
