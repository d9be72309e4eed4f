/*
 * Dagger module that builds a SetAlarmPresenter. It combines the Params given at construction with
 * profile, stats and alarm repositories, analytics, a time provider, the save-alarm use case and
 * the settings store, all taken from the graph.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepRepository
import com.cyrirel.sleep.data.repository.SleepStatsRepository
import com.cyrirel.sleep.factory.screen.session.SaveAlarmUseCase
import com.cyrirel.sleep.presentation.sections.main.setalarm.Params
import com.cyrirel.sleep.presentation.sections.main.setalarm.SetAlarmAnalytics
import com.cyrirel.sleep.presentation.sections.main.setalarm.SetAlarmPresenter
import dagger.Module
import dagger.Provides

@Module
class SetAlarmModule(private val params: Params) {

    /**
     * This provider is unscoped, so each request gets a new presenter, and every presenter from
     * one module instance shares the same Params. Dagger matches these parameters by type, not by
     * name, so each type here must have exactly one binding in the graph.
     */
    @Provides
    fun createSetAlarmPresenter(
        userRepository: SleepProfileRepository,
        soundsRepository: SleepStatsRepository,
        alarmRepository: SleepRepository,
        setAlarmAnalytics: SetAlarmAnalytics,
        timeProvider: TimeProvider,
        saveAlarmUseCase: SaveAlarmUseCase,
        preferences: SettingsStore
    ): SetAlarmPresenter {
        // Arguments are passed by position: Params comes first, then the injected values in
        // parameter order. Keep this order in step with the SetAlarmPresenter constructor, or
        // values of different types will mismatch.
        return SetAlarmPresenter(
            params,
            userRepository,
            soundsRepository,
            alarmRepository,
            setAlarmAnalytics, timeProvider, saveAlarmUseCase, preferences
        )
    }
}
