/*
 * Callback that receives a SyncState change with its start and end times.
 */
package com.cyrirel.sleep.core.feature

interface SoundPlaybackListener {

    fun onPlaybackChanged(
        state: SyncState,
        startTime: Long,
        endTime: Long
    )

}
