/*
 * Immutable snapshot of playback progress: window index, playhead and buffered position, each zero
 * by default.
 */
package com.cyrirel.sleep.audio.model

data class AudioProgress(
    val currWindow: Int = 0,
    val currentPosition: Long = 0,
    val bufferedPosition: Long = 0
)
