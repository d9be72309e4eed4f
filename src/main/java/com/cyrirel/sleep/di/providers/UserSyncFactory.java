/*
 * Assembles a SleepProfileRepository from ten collaborators passed to
 * RepositoryModule.provideUserRepository: a local data source, a SleepRepository, the device,
 * agreement and user mappers, an AuthorizationDataProvider, an AuthMatcher, a SettingsStore, a
 * SettingsSnapshot and a UserRepository. Every collaborator arrives through its own Provider. On
 * each call, get() resolves all ten and then delegates to the static provideUserRepository, which
 * rejects a null result. Most input types here are the same types that other factories in this
 * package return, such as DeviceMapper, AgreementMapper, UserMapper, AuthMatcher,
 * AuthorizationDataProvider, UserRepository, LocalSleepDataSource and SleepRepository.
 */
package com.cyrirel.sleep.di.providers;

import com.cyrirel.sleep.auth.AuthMatcher;
import com.cyrirel.sleep.auth.AuthorizationDataProvider;
import com.cyrirel.sleep.mapper.AgreementMapper;
import com.cyrirel.sleep.mapper.DeviceMapper;
import com.cyrirel.sleep.mapper.UserMapper;
import com.cyrirel.sleep.util.common.settings.SettingsSnapshot;
import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.user.repository.LocalSleepDataSource;
import com.cyrirel.sleep.user.repository.SleepRepository;
import com.cyrirel.sleep.user.repository.UserRepository;

import javax.inject.Provider;

public final class UserSyncFactory implements Provider {
    private final Provider<AgreementMapper> agreementMapperProvider;
    private final Provider<AuthMatcher> authMatcherProvider;
    private final Provider<AuthorizationDataProvider> authorizationProvider;
    private final Provider<DeviceMapper> deviceMapperProvider;
    private final Provider<LocalSleepDataSource> localSleepDataSourceProvider;
    private final RepositoryModule module;
    private final Provider<SettingsSnapshot> settingsSnapshotProvider;
    private final Provider<SettingsStore> settingsStoreProvider;
    private final Provider<SleepRepository> sleepRepositoryProvider;
    private final Provider<UserMapper> userMapperProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Parameters follow the module method's order, not the alphabetical order of the fields. The
     * constructor only stores the eleven references and does not query any provider.
     */
    public UserSyncFactory(
            RepositoryModule module,
            Provider<LocalSleepDataSource> localSleepDataSourceProvider,
            Provider<SleepRepository> sleepRepositoryProvider,
            Provider<DeviceMapper> deviceMapperProvider,
            Provider<AgreementMapper> agreementMapperProvider,
            Provider<UserMapper> userMapperProvider,
            Provider<AuthorizationDataProvider> authorizationProvider,
            Provider<AuthMatcher> authMatcherProvider,
            Provider<SettingsStore> settingsStoreProvider,
            Provider<SettingsSnapshot> settingsSnapshotProvider,
            Provider<UserRepository> userRepositoryProvider
    ) {
        this.module = module;
        this.localSleepDataSourceProvider = localSleepDataSourceProvider;
        this.sleepRepositoryProvider = sleepRepositoryProvider;
        this.deviceMapperProvider = deviceMapperProvider;
        this.agreementMapperProvider = agreementMapperProvider;
        this.userMapperProvider = userMapperProvider;
        this.authorizationProvider = authorizationProvider;
        this.authMatcherProvider = authMatcherProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.settingsSnapshotProvider = settingsSnapshotProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Takes the same arguments in the same order as the constructor, and returns a fresh factory
     * on every call.
     */
    public static UserSyncFactory create(
            RepositoryModule module,
            Provider<LocalSleepDataSource> localSleepDataSourceProvider,
            Provider<SleepRepository> sleepRepositoryProvider,
            Provider<DeviceMapper> deviceMapperProvider,
            Provider<AgreementMapper> agreementMapperProvider,
            Provider<UserMapper> userMapperProvider,
            Provider<AuthorizationDataProvider> authorizationProvider,
            Provider<AuthMatcher> authMatcherProvider,
            Provider<SettingsStore> settingsStoreProvider,
            Provider<SettingsSnapshot> settingsSnapshotProvider,
            Provider<UserRepository> userRepositoryProvider
    ) {
        return new UserSyncFactory(
                module,
                localSleepDataSourceProvider,
                sleepRepositoryProvider,
                deviceMapperProvider,
                agreementMapperProvider,
                userMapperProvider,
                authorizationProvider,
                authMatcherProvider,
                settingsStoreProvider,
                settingsSnapshotProvider,
                userRepositoryProvider
        );
    }

    /**
     * Usable without a factory when all ten values are already at hand. Each value is forwarded
     * unchanged and in the same position to RepositoryModule.provideUserRepository.
     */
    public static SleepProfileRepository provideUserRepository(
            RepositoryModule module,
            LocalSleepDataSource localSleepDataSource,
            SleepRepository sleepRepository,
            DeviceMapper deviceMapper,
            AgreementMapper agreementMapper,
            UserMapper userMapper,
            AuthorizationDataProvider authorizationDataProvider,
            AuthMatcher authMatcher,
            SettingsStore settingsStore,
            SettingsSnapshot settingsSnapshot,
            UserRepository userRepository
    ) {
        // A null from the module is turned into a NullPointerException, so a
        // SleepProfileRepository returned from here is never null.
        return (SleepProfileRepository) dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideUserRepository(
                        localSleepDataSource,
                        sleepRepository,
                        deviceMapper,
                        agreementMapper,
                        userMapper,
                        authorizationDataProvider,
                        authMatcher,
                        settingsStore,
                        settingsSnapshot,
                        userRepository
                )
        );
    }

    @Override
    public SleepProfileRepository get() {
        // All ten providers are queried on every call, left to right from
        // localSleepDataSourceProvider to userRepositoryProvider. Nothing here caches the result,
        // so each call reaches the module again. If a provider throws, the later providers are
        // skipped and the module is not called.
        return provideUserRepository(
                module,
                localSleepDataSourceProvider.get(),
                sleepRepositoryProvider.get(),
                deviceMapperProvider.get(),
                agreementMapperProvider.get(),
                userMapperProvider.get(),
                authorizationProvider.get(),
                authMatcherProvider.get(),
                settingsStoreProvider.get(),
                settingsSnapshotProvider.get(),
                userRepositoryProvider.get()
        );
    }
}
