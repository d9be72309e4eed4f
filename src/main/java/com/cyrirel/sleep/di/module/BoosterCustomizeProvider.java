/*
 * Builds the booster customization presenter through BoosterCustomizeModule. Its inputs are
 * settings storage, home data, the booster player, booster analytics, the alarm-saving use case
 * and a permission checker.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.common.PermissionChecker;
import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.factory.screen.session.SaveAlarmUseCase;
import com.cyrirel.sleep.factory.screen.report.HomeDataProvider;
import com.cyrirel.sleep.presentation.sections.booster.customize.BoosterAnalytics;
import com.cyrirel.sleep.presentation.sections.booster.customize.BoosterPresenter2;
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer;

public final class BoosterCustomizeProvider implements javax.inject.Provider<BoosterPresenter2> {
  /**
   * Arguments go to the module in the order it declares them, and the parameter named
   * saveBoosterSettings fills the SaveAlarmUseCase slot. A null presenter raises a
   * NullPointerException.
   */
  public static BoosterPresenter2 provideBoosterCustomize(BoosterCustomizeModule instance, SettingsStore settingsStore, HomeDataProvider homeDataProvider, BoosterPlayer boosterPlayer, BoosterAnalytics boosterAnalytics, SaveAlarmUseCase saveBoosterSettings, PermissionChecker permissionChecker) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBoosterCustomizePresenter(settingsStore, homeDataProvider, boosterPlayer, boosterAnalytics, saveBoosterSettings, permissionChecker));
  }
}
