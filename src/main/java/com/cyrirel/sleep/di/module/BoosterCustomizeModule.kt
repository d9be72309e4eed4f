/*
 * Builds the booster customize presenter from injected settings, booster data, player connection,
 * analytics, alarm saving and permission checks. Its state stream is created here as a
 * BehaviorSubject that begins at CustomizeState.Initial. Because a new subject is made for each
 * presenter, no state is shared between screens.
 */
package com.cyrirel.sleep.di.module

import com.cyrirel.sleep.common.PermissionChecker
import com.cyrirel.sleep.factory.screen.session.SaveAlarmUseCase
import com.cyrirel.sleep.factory.screen.report.HomeDataProvider
import com.cyrirel.sleep.presentation.sections.booster.customize.BoosterAnalytics
import com.cyrirel.sleep.presentation.sections.booster.customize.BoosterPresenter2
import com.cyrirel.sleep.presentation.sections.booster.customize.CustomizeState
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer
import com.cyrirel.sleep.util.common.settings.SettingsStore
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject

@Module
class BoosterCustomizeModule {

    @Provides
    fun provideBoosterCustomizePresenter(
        preferences: SettingsStore,
        getBoosterDataUseCase: HomeDataProvider,
        boosterConnection: BoosterPlayer,
        analytics: BoosterAnalytics,
        saveAlarmUseCase: SaveAlarmUseCase,
        permissionChecker: PermissionChecker
    ): BoosterPresenter2 {
        // createDefault means a subscriber immediately receives CustomizeState.Initial, or the
        // latest state if one was pushed later.
        return BoosterPresenter2(
            BehaviorSubject.createDefault(CustomizeState.Initial),
            preferences,
            getBoosterDataUseCase,
            boosterConnection,
            analytics,
            saveAlarmUseCase,
            permissionChecker
        )
    }
}
