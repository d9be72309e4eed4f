/*
 * Dagger module that builds a HeartRateMeasurePresenter for the HeartRateSource given at
 * construction, taking the settings store, heart-rate repository and time provider from the graph.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.data.repository.HeartRateRepository
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.HeartRateMeasurePresenter
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.HeartRateSource
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.MeasureState
import io.reactivex.subjects.BehaviorSubject
import dagger.Module
import dagger.Provides

@Module
class HeartRatePresenterFactory constructor(private val source: HeartRateSource) {

    /**
     * The binding has no scope, so each request gets a new presenter with fresh subjects. The
     * measure state starts as PlaceFingerState(true) and the Int subject starts at 0, and
     * BehaviorSubject replays these defaults to the first subscriber.
     */
    @Provides
    fun createHeartRatePresenter(
            preferences: SettingsStore,
            heartRateRepository: HeartRateRepository,
            timeProvider: TimeProvider
    ) = HeartRateMeasurePresenter(
            BehaviorSubject.createDefault(MeasureState.PlaceFingerState(true)),
            BehaviorSubject.createDefault(0),
            source,
            preferences,
            heartRateRepository,
            timeProvider
    )

}
