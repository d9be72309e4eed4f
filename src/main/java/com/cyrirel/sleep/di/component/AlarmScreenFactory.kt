/*
 * Dagger module that builds an AlarmPresenter from three graph bindings (ticker, settings store,
 * ad loader) plus the alarm type, id and enabled flag fixed when the module is constructed.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.alarm.AlarmType
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.presentation.ads.mediation.nativeads.NativeAdLoader
import com.cyrirel.sleep.presentation.sections.morning.alarm.ui.AlarmPresenter
import dagger.Module
import dagger.Provides

@Module
class AlarmScreenFactory(private val alarmType: AlarmType, private val alarmId: Long, private val isEnabled: Boolean) {

    /**
     * This provider is unscoped, so each request builds a new presenter. A Flowable<Long> must be
     * bound in the parent graph, or Dagger fails at compile time.
     */
    @Provides
    fun createAlarmViewModel(timeTicker: io.reactivex.Flowable<Long>, subscriptionsRepository: SleepSettingsStore, adLoader: NativeAdLoader): AlarmPresenter = AlarmPresenter(
        timeTicker,
        subscriptionsRepository,
        adLoader,
        alarmType, alarmId, isEnabled
    )
}
