/*
 * Dagger module for the main settings screen. It binds the SettingsEvent given at construction and
 * builds a SettingsPresenter from profile, remote data, analytics, survey, subscription,
 * preference and record dependencies. Each presenter gets a fresh BehaviorSubject that carries its
 * view state.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.util.common.settings.SettingsSnapshot
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.survey.SurveyStateMapper
import com.cyrirel.sleep.data.repository.CalendarRepository
import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.core.feature.subscription.SubscriptionProductsAction
import com.cyrirel.sleep.presentation.sections.settings.main.SettingsAnalytics
import com.cyrirel.sleep.presentation.sections.settings.main.SettingsEvent
import com.cyrirel.sleep.presentation.sections.settings.main.SettingsPresenter
import com.cyrirel.sleep.presentation.sections.settings.main.SettingsViewState
import com.cyrirel.sleep.injection.factories.GetProfileSingleUseCase
import io.reactivex.subjects.BehaviorSubject
import dagger.Module
import dagger.Provides

/**
 * Module with activity dependencies
 */
@Module
class SettingsModule(@get:Provides val source: SettingsEvent) {

    /**
     * This provider is unscoped, so every injection builds a separate presenter with its own state
     * subject; two injection sites would not share view state.
     */
    @Provides
    fun createSettingsPresenter(
        getUserUseCase: GetProfileSingleUseCase,
        remoteConfigRepository: SleepDataStore,
        analytics: SettingsAnalytics,
        surveyStateMapper: SurveyStateMapper,
        surveyPreferences: SettingsSnapshot,
        getSubscriptionStateUseCase: SubscriptionProductsAction,
        preferences: SettingsStore,
        userRepository: SleepProfileRepository,
        voiceRecordsRepository: CalendarRepository
    ): SettingsPresenter {
        // Created with no initial value, so subscribers see nothing until the presenter emits a
        // SettingsViewState. After that, each new subscriber first receives the latest state.
        val stateSubject = BehaviorSubject.create<SettingsViewState>()
        // Arguments are passed by position, stateSubject first and then the remaining dependencies
        // in this method's parameter order, which must match the SettingsPresenter constructor.
        return SettingsPresenter(
            stateSubject,
            getUserUseCase,
            remoteConfigRepository,
            analytics,
            surveyStateMapper,
            surveyPreferences,
            getSubscriptionStateUseCase,
            preferences,
            userRepository,
            voiceRecordsRepository
        )
    }
}
