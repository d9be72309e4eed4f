/*
 * Builds an AlarmPresenter by handing a Long ticker stream, the sleep settings store and a native
 * ad loader to AlarmPresenterModule.createAlarmPresenter.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.data.repository.SleepSettingsStore;
import com.cyrirel.sleep.presentation.ads.mediation.nativeads.NativeAdLoader;
import com.cyrirel.sleep.presentation.sections.morning.alarm.ui.AlarmPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlarmUiFactory implements Provider {
  public static AlarmPresenter create(AlarmPresenterModule module, io.reactivex.Flowable<Long> ticker, SleepSettingsStore cfg, NativeAdLoader ads) {
    AlarmPresenter ui = module.createAlarmPresenter(ticker, cfg, ads);
    // A null presenter from the module fails here with a NullPointerException instead of being
    // returned.
    Preconditions.checkNotNullFromProvides(ui);

    return ui;
  }
}
