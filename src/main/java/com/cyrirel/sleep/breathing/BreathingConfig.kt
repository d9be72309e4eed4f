/*
 * Groups every stage of a breathing session and derives the whole session's length from them.
 */
package com.cyrirel.sleep.breathing

data class BreathingConfig (
    val breathingSettings: BreathingSettings,
    val introConfig: IntroConfig,
    val preparing: PreparingConfig,
    val finishing: BreathingFinishing,
    val completed: BreathingCompleted,
    val defaultConfig: DefaultConfig
) {
    val duration: Long
        get() = with(defaultConfig) {
            // Recomputed on each read. with makes defaultConfig the innermost receiver, so the
            // leading duration is looked up on it first. The breathing part comes already rounded
            // to whole cycles.
            duration + introConfig.duration + preparing.duration +
                    breathingSettings.totalDurationMillis +
                    finishing.duration +
                    completed.duration
        }
}
