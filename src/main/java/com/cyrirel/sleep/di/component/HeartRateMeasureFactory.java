/*
 * Creates a HeartRateMeasurePresenter through HeartRatePresenterFactory.createHeartRatePresenter
 * from a settings store, a heart rate repository and a time provider. As a Provider it keeps one
 * Provider per dependency and resolves all three again on each get. It then passes them to the
 * static create, which rejects a null presenter.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.time.TimeProvider;
import com.cyrirel.sleep.data.repository.HeartRateRepository;
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.HeartRateMeasurePresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HeartRateMeasureFactory implements Provider {
    private final HeartRatePresenterFactory module;
    private final Provider<SettingsStore> settingsStoreProvider;
    private final Provider<HeartRateRepository> repositoryProvider;
    private final Provider<TimeProvider> timeProviderProvider;

    public HeartRateMeasureFactory(HeartRatePresenterFactory module, Provider<SettingsStore> settingsStoreProvider, Provider<HeartRateRepository> repositoryProvider, Provider<TimeProvider> timeProviderProvider) {
        this.module = module;
        this.settingsStoreProvider = settingsStoreProvider;
        this.repositoryProvider = repositoryProvider;
        this.timeProviderProvider = timeProviderProvider;
    }

    @Override
    public HeartRateMeasurePresenter get() {
        // The providers are called in argument order, settings store first, then the repository,
        // then the time provider, and a new presenter is requested on every call.
        return create(module, settingsStoreProvider.get(), repositoryProvider.get(), timeProviderProvider.get());
    }

    public static HeartRateMeasurePresenter create(HeartRatePresenterFactory module, SettingsStore settingsStore, HeartRateRepository repository, TimeProvider timeProvider) {
        HeartRateMeasurePresenter presenter
                = module.createHeartRatePresenter(settingsStore, repository, timeProvider);
        // A null from the module becomes a NullPointerException here rather than a null presenter.
        Preconditions.checkNotNullFromProvides(presenter);
        return presenter;
    }
}
