package com.cyrirel.sleep.analytics2;

import com.cyrirel.sleep.analytics.Analytics;
import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.repository.remoteconfig.RemoteConfigPrefs;

public final class PresenterProvider implements f.a.a {
    private final f.a.a<OnboardingLeaveTracker> stateProvider;
    private final f.a.a<RemoteConfigPrefs> remoteConfigProvider;
    private final f.a.a<Analytics> prefsProvider;
    private final f.a.a<SettingsStore> storageProvider;

    public PresenterProvider(f.a.a<OnboardingLeaveTracker> stateProvider, f.a.a<RemoteConfigPrefs> remoteConfigProvider, f.a.a<Analytics> prefsProvider, f.a.a<SettingsStore> storageProvider) {
        this.stateProvider = stateProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.prefsProvider = prefsProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public DeepLinkHandler get() {
        return newInstance(this.stateProvider.get(), this.remoteConfigProvider.get(), this.prefsProvider.get(), this.storageProvider.get());
    }

    public static PresenterProvider create(f.a.a<OnboardingLeaveTracker> stateProvider, f.a.a<RemoteConfigPrefs> remoteConfigProvider, f.a.a<Analytics> prefsProvider, f.a.a<SettingsStore> storageProvider) {
        return new PresenterProvider(stateProvider, remoteConfigProvider, prefsProvider, storageProvider);
    }

    public static DeepLinkHandler newInstance(OnboardingLeaveTracker onboardingLeaveTracker, RemoteConfigPrefs remoteConfigPrefs, Analytics analytics, SettingsStore settingsStore) {
        return new DeepLinkHandler(onboardingLeaveTracker, remoteConfigPrefs, analytics, settingsStore);
    }
}
