/*
 * Control surface of the breathing timer: callers drive it through begin, start, pause, stop and
 * complete, and observe progress through states().
 */
package com.cyrirel.sleep.timer.engine

import com.cyrirel.sleep.breathing.BreathingConfig
import com.cyrirel.sleep.breathing.BreathingState
import io.reactivex.Flowable

interface TimerController {

    fun states(): Flowable<BreathingState>

    fun begin()

    fun complete()

    fun start()

    fun stop()

    fun pause()

    var config: BreathingConfig

}
