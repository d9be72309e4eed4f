/*
 * Listener for playback start, stop and position progress updates.
 */
package com.cyrirel.sleep.util.common.callback

interface PlaybackCallback {
    fun onStart()
    fun onStop()
    fun onProgress(position: Long)
}
