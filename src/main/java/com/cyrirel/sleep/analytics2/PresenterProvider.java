/*
 * Supplies DeepLinkHandler objects for injection. The constructor or create stores four providers.
 * Each get call asks every one of them for a value, in the order tracker, remote config,
 * analytics, settings, and passes the values to newInstance, which builds a new handler.
 */
package com.cyrirel.sleep.analytics2;

import com.cyrirel.sleep.analytics.Analytics;
import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.repository.remoteconfig.RemoteConfigPrefs;

public final class PresenterProvider implements javax.inject.Provider {
    private final javax.inject.Provider<OnboardingLeaveTracker> stateProvider;
    private final javax.inject.Provider<RemoteConfigPrefs> remoteConfigProvider;
    private final javax.inject.Provider<Analytics> prefsProvider;
    private final javax.inject.Provider<SettingsStore> storageProvider;

    public PresenterProvider(javax.inject.Provider<OnboardingLeaveTracker> stateProvider, javax.inject.Provider<RemoteConfigPrefs> remoteConfigProvider, javax.inject.Provider<Analytics> prefsProvider, javax.inject.Provider<SettingsStore> storageProvider) {
        this.stateProvider = stateProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.prefsProvider = prefsProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public DeepLinkHandler get() {
        // Values are fetched on every call and never cached here, so whether two handlers share a
        // dependency is decided by the wrapped providers.
        return newInstance(this.stateProvider.get(), this.remoteConfigProvider.get(), this.prefsProvider.get(), this.storageProvider.get());
    }

    /**
     * Static factory with the same effect and argument order as the constructor.
     */
    public static PresenterProvider create(javax.inject.Provider<OnboardingLeaveTracker> stateProvider, javax.inject.Provider<RemoteConfigPrefs> remoteConfigProvider, javax.inject.Provider<Analytics> prefsProvider, javax.inject.Provider<SettingsStore> storageProvider) {
        return new PresenterProvider(stateProvider, remoteConfigProvider, prefsProvider, storageProvider);
    }

    /**
     * Builds a handler from ready values with no providers, passing the arguments through in the
     * order they are received.
     */
    public static DeepLinkHandler newInstance(OnboardingLeaveTracker onboardingLeaveTracker, RemoteConfigPrefs remoteConfigPrefs, Analytics analytics, SettingsStore settingsStore) {
        return new DeepLinkHandler(onboardingLeaveTracker, remoteConfigPrefs, analytics, settingsStore);
    }
}
