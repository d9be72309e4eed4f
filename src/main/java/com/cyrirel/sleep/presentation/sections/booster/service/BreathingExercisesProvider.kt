/*
 * Supplies breathing-session data to a SessionPlanner. buildConfig wraps the caller's settings
 * with fixed lead-in and wrap-up phase lengths. getCycles returns the three selectable exercises
 * with their phase timings, text, images and audio. Durations are in milliseconds, since StepTimer
 * subtracts them from System.currentTimeMillis differences. The Context is used only to resolve
 * string resources when getCycles runs, so names and descriptions follow that context's current
 * configuration.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import android.content.Context
import com.cyrirel.sleep.R
import com.cyrirel.sleep.breathing.ActiveBreathingConfig
import com.cyrirel.sleep.breathing.BreathingCompleted
import com.cyrirel.sleep.breathing.BreathingConfig
import com.cyrirel.sleep.breathing.BreathingFinishing
import com.cyrirel.sleep.breathing.BreathingSettings
import com.cyrirel.sleep.breathing.DefaultConfig
import com.cyrirel.sleep.breathing.IntroConfig
import com.cyrirel.sleep.breathing.PhaseConfig
import com.cyrirel.sleep.breathing.PreparingConfig
import com.cyrirel.sleep.timer.engine.SessionPlanner

/**
 * Holds no state apart from the Context, so both methods build fresh objects on each call and can
 * be called in any order.
 */
class BreathingExercisesProvider(private val context: Context) : SessionPlanner {

    /**
     * The fixed parts add up to 100 + 4600 + 4000 + 4000 + 300 = 13000 ms. The whole session
     * therefore lasts that long plus breathingSettings.totalDurationMillis, which is the same sum
     * StepTimer.Breathing counts down from in the default phase.
     */
    override fun buildConfig(breathingSettings: BreathingSettings): BreathingConfig {
        val defaultConfig = DefaultConfig(duration = 100)
        val introConfig = IntroConfig(duration = 4600)
        val preparingConfig = PreparingConfig(duration = 4000)
        val finishingConfig = BreathingFinishing(duration = 4000)
        val completedConfig = BreathingCompleted(duration = 300)
        // Argument order matters here. The constructor takes settings, intro, preparing,
        // finishing, completed and then default, which differs from the order the values are
        // declared above.
        return BreathingConfig(breathingSettings, introConfig, preparingConfig, finishingConfig, completedConfig, defaultConfig)
    }

    /**
     * One cycle lasts the sum of its phases. That is 4000 + 7000 + 8000 = 19000 ms for the first
     * entry, 16000 ms for the four-phase second entry and 8000 ms for the third.
     */
    override fun getCycles(): List<ActiveBreathingConfig> {
        return listOf(
                ActiveBreathingConfig(
                        id = 1,
                        phaseConfigs = listOf(
                                PhaseConfig.InhalePhaseConfig(duration = 4000),
                                PhaseConfig.InhaleHoldPhaseConfig(duration = 7000),
                                PhaseConfig.ExhalePhaseConfig(duration = 8000)
                        ),
                        name = context.getString(R.string.breathing_deep_breathing),
                        description = context.getString(R.string.breathing_deep_description),
                        shortDescription = context.getString(R.string.breathing_deep_short_description),
                        cyclesDescription = context.getString(R.string.breathing_deep_cycles_description),
                        cover = R.drawable.deep,
                        cyclesImage = R.drawable.breathing_4_7_8,
                        sound = "file:///android_asset/sounds/mp3/breathing/1_Breathing_4x7x8_loop_NEW.wav",
                        voicedSound = "file:///android_asset/sounds/mp3/breathing/Breathing_4x7x8_Voiced_Loop.mp3"
                ),
                ActiveBreathingConfig(
                        id = 2,
                        phaseConfigs = listOf(
                                PhaseConfig.InhalePhaseConfig(duration = 4000),
                                PhaseConfig.InhaleHoldPhaseConfig(duration = 4000),
                                PhaseConfig.ExhalePhaseConfig(duration = 4000),
                                PhaseConfig.ExhaleHoldPhaseConfig(duration = 4000)
                        ),
                        name = context.getString(R.string.breathing_box_breathing),
                        description = context.getString(R.string.breathing_box_description),
                        shortDescription = context.getString(R.string.breathing_box_short_description),
                        cyclesDescription = context.getString(R.string.breathing_box_cycles_description),
                        cover = R.drawable.box,
                        cyclesImage = R.drawable.breathing_4_4_4_4,
                        sound = "file:///android_asset/sounds/mp3/breathing/2_Breathing_4x4x4x4_loop_NEW.wav",
                        voicedSound = "file:///android_asset/sounds/mp3/breathing/Breathing_4x4x4x4_Voiced_Loop.mp3"
                ),
                ActiveBreathingConfig(
                        id = 3,
                        phaseConfigs = listOf(
                                PhaseConfig.InhalePhaseConfig(duration = 4000),
                                PhaseConfig.ExhalePhaseConfig(duration = 4000),
                        ),
                        name = context.getString(R.string.breathing_calming_breathing),
                        description = context.getString(R.string.breathing_calming_description),
                        shortDescription = context.getString(R.string.breathing_calming_short_description),
                        cyclesDescription = context.getString(R.string.breathing_calming_cycle_description),
                        cover = R.drawable.calm,
                        cyclesImage = R.drawable.breathing_4_4,
                        sound = "file:///android_asset/sounds/mp3/breathing/3_Breathing_4x4_loop_NEW.wav",
                        voicedSound = "file:///android_asset/sounds/mp3/breathing/Breathing_4x4_Voiced_Loop.mp3"
                )
        )
    }

}
