/*
 * Builds a SetAlarmPresenter2 through SetAlarmPresenterModule.createSetAlarmPresenter. It hands
 * the module the profile, stats and sleep repositories, an existing SetAlarmPresenter, a time
 * provider, the save alarm use case and the settings store.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.time.TimeProvider;
import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.data.repository.SleepRepository;
import com.cyrirel.sleep.domain.repository.StatsRepository;
import com.cyrirel.sleep.factory.screen.session.SaveAlarmUseCase;
import com.cyrirel.sleep.presentation.sections.main.setalarm.SetAlarmPresenter;
import com.cyrirel.sleep.presentation.sections.main.setalarm.SetAlarmPresenter2;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SetAlarmFactory implements Provider {
    public static SetAlarmPresenter2 create(SetAlarmPresenterModule module, SleepProfileRepository profileRepository,
                                            StatsRepository statsRepository, SleepRepository sleepRepository,
                                            SetAlarmPresenter legacyPresenter,
                                            TimeProvider timeProvider,
                                            SaveAlarmUseCase saveAlarmUseCase, SettingsStore settingsStore) {
        // The parameters go to the module in the order received. The SetAlarmPresenter passed in
        // therefore becomes a dependency of the SetAlarmPresenter2 being built, not a replacement
        // for it.
        SetAlarmPresenter2 presenter = module.createSetAlarmPresenter(profileRepository,
                statsRepository,
                sleepRepository,
                legacyPresenter,
                timeProvider,
                saveAlarmUseCase,
                settingsStore);
        // A null presenter is rejected with a NullPointerException before it can reach the caller.
        Preconditions.checkNotNullFromProvides(presenter);
        return presenter;
    }
}
