package com.cyrirel.sleep.breathing

import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

data class BreathingSettings (
        val minutes: Long,
        val voiceEnabled: Boolean,
        val activeBreathingConfig: ActiveBreathingConfig
) {
    // Rounds the requested time to whole cycles; adds one cycle when the result is shorter than a minute.
    val totalDurationMillis: Long
        get() = with(TimeUnit.MINUTES) {
                val requestedDuration = toMillis(minutes)
                // E.g. 300000 ms over a 19000 ms cycle is 15.79, which rounds to 16 cycles, giving
                // 304000 ms.
                val times = (requestedDuration.toFloat() / activeBreathingConfig.totalDuration).roundToInt()
                val isShort = times * activeBreathingConfig.totalDuration < toMillis(1)
                // Only one cycle is added, so minutes 0 with a 5000 ms cycle still gives 5000 ms.
                val cycles = if (isShort) times + 1 else times
                cycles.toLong() * activeBreathingConfig.totalDuration
            }
}
