/*
 * Either no alarm is running, or an alarm is active with its loaded data and the audio player's
 * latest state.
 */
package com.cyrirel.sleep.presentation.sections.morning.alarm.service

import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.splash.data.AlarmServiceData

sealed class AlarmServiceState {

    object InactiveState : AlarmServiceState()

    data class Active(
        val alarmServiceData: AlarmServiceData,
        val playerState: PlayerState,
    ) : AlarmServiceState()
}
