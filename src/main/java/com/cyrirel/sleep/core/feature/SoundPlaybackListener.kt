package com.cyrirel.sleep.core.feature

interface SoundPlaybackListener {

    fun onPlaybackChanged(
        state: SyncState,
        position: Long,
        duration: Long
    )

}
