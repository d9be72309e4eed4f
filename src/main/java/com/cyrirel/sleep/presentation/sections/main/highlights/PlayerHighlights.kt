/*
 * Extension functions that fold player updates into a list of record view models and return new
 * copies, leaving the input list unchanged. A record matches when the player's source id equals
 * its periodId. playerProgressChanged updates only matching records, while playerStateChanged also
 * resets every record that does not match.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.audio.model.AudioProgress
import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm

internal fun List<VoiceItemVm.RecordVm>.playerProgressChanged(progress: AudioProgress, playerState: PlayerState): List<VoiceItemVm.RecordVm> {
    return this.map { item ->
        if ((playerState is PlayerState.SourcedState) && playerState.audioSourceData.id == item.periodId) {
            // Sums the durations of the medias before the current window, then adds the position
            // inside that window. For example, durations 3000 and 5000 with window 2 and position
            // 400 give 8400.
            val position = item.medias.take(progress.currWindow).fold(0, { acc, i -> acc + i.duration.toInt() }) + progress.currentPosition
            item.copy(playerState = playerState, totalPosition = position)
        } else {
            item
        }
    }
}


// Items not bound to the current audio source are reset to idle
internal infix fun List<VoiceItemVm.RecordVm>.playerStateChanged(playerState: PlayerState): List<VoiceItemVm.RecordVm> {
    return this.map {
        when {
            playerState is PlayerState.SourcedState && (playerState.audioSourceData.id) == it.periodId -> it.copy(playerState = playerState)
            playerState is PlayerState.Ended && (playerState.audioSourceData.id) == it.periodId -> it.copy(playerState = playerState)
            else -> it.copy(playerState = PlayerState.Idle, totalPosition = 0)
        }
    }
}
