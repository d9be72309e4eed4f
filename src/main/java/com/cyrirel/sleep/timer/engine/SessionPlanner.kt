/*
 * Contract for turning BreathingSettings into a full BreathingConfig and for exposing a list of
 * ActiveBreathingConfig cycles.
 */
package com.cyrirel.sleep.timer.engine

import com.cyrirel.sleep.breathing.ActiveBreathingConfig
import com.cyrirel.sleep.breathing.BreathingConfig
import com.cyrirel.sleep.breathing.BreathingSettings

interface SessionPlanner {

    fun buildConfig(settings: BreathingSettings) : BreathingConfig

    fun getCycles(): List<ActiveBreathingConfig>

}
