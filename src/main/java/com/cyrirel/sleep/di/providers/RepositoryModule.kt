/*
 * Dagger module that wires the sleep profile repository together with the mappers, stores and auth
 * helpers it is built from. Firestore feeds the Firebase-backed UserRepository, AppDatabase feeds
 * the local store and UserDao, and RestApi feeds the SleepRepository; all of these flow into
 * provideUserRepository. Every binding except that one is unscoped, so Dagger calls the provider
 * again for each injection point and each consumer gets a fresh object.
 */
package com.cyrirel.sleep.di.providers

import android.content.Context
import com.cyrirel.sleep.auth.AuthMatcher
import com.cyrirel.sleep.auth.AuthMatcherImpl
import com.cyrirel.sleep.auth.AuthorizationDataFactory
import com.cyrirel.sleep.auth.AuthorizationDataProvider
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.database.AppDatabase
import com.cyrirel.sleep.database.dao2.UserDao
import com.cyrirel.sleep.api2.RestApi
import com.cyrirel.sleep.mapper.AgreementMapper
import com.cyrirel.sleep.mapper.AgreementMapperImpl
import com.cyrirel.sleep.mapper.DeviceMapper
import com.cyrirel.sleep.mapper.DeviceMapperImpl
import com.cyrirel.sleep.mapper.UserMapper
import com.cyrirel.sleep.mapper.UserMapperImpl
import com.cyrirel.sleep.settings.AppSettings
import com.cyrirel.sleep.user.repository.FirebaseUserRepository
import com.cyrirel.sleep.user.repository.LocalSleepDataSource
import com.cyrirel.sleep.user.repository.UserSleepProfileRepository
import com.cyrirel.sleep.user.repository.SleepRepository
import com.cyrirel.sleep.user.repository.SleepRepositoryImpl
import com.cyrirel.sleep.user.repository.UserRepository
import com.cyrirel.sleep.user.repository.UserRepositoryImpl
import com.cyrirel.sleep.util.common.callback.Identifiable
import com.cyrirel.sleep.util.common.settings.SettingsSnapshot
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.google.firebase.firestore.FirebaseFirestore
import dagger.Module
import dagger.Provides
import org.threeten.bp.format.DateTimeFormatter
import javax.inject.Singleton

@Module
class RepositoryModule {

    @Provides
    fun provideAgreementMapper(): AgreementMapper {
        return AgreementMapperImpl()
    }

    /**
     * Shares the UserRepository binding with provideUserRepository, but because that binding is
     * unscoped, the factory and the profile repository each receive their own
     * FirebaseUserRepository instance.
     */
    @Provides
    fun provideAuthorizationDataBuilder(
        deviceManager: AppSettings,
        appsflyerIdProvider: Identifiable,
        userFirebaseStore: UserRepository
    ): AuthorizationDataProvider {
        return AuthorizationDataFactory(deviceManager, appsflyerIdProvider, userFirebaseStore)
    }

    @Provides
    fun provideAuthDataValidator(): AuthMatcher {
        return AuthMatcherImpl()
    }

    @Provides
    fun provideDeviceMapper(): DeviceMapper {
        return DeviceMapperImpl()
    }

    /**
     * No scope is needed here because FirebaseFirestore.getInstance already returns the shared
     * instance for the default Firebase app.
     */
    @Provides
    fun provideFirestore(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }

    @Provides
    fun provideUserFirebaseStore(
        firestore: FirebaseFirestore, context: Context
    ): UserRepository {
        return FirebaseUserRepository(firestore, context)
    }

    /**
     * Consumers see only the LocalSleepDataSource type, even though the object is a
     * UserRepositoryImpl built on the database.
     */
    @Provides
    fun provideLocalUserStore(
        appDatabase: AppDatabase
    ): LocalSleepDataSource {
        return UserRepositoryImpl(appDatabase)
    }

    @Provides
    fun provideUserMapper(scheduleFormatter: DateTimeFormatter): UserMapper {
        return UserMapperImpl(scheduleFormatter)
    }


    /**
     * The only scoped binding, so within a singleton component every consumer gets the same
     * UserSleepProfileRepository. Its constructor takes the arguments in a different order than
     * this method declares them, with the authorization builder and validator before the mappers,
     * so keep that order when adding parameters.
     */
    @Singleton
    @Provides
    fun provideUserRepository(
        localStore: LocalSleepDataSource,
        restStore: SleepRepository,
        deviceMapper: DeviceMapper,
        agreementMapper: AgreementMapper,
        userMapper: UserMapper,
        authorizationDataBuilder: AuthorizationDataProvider,
        authDataValidator: AuthMatcher,
        preferences: SettingsStore,
        surveyPreferences: SettingsSnapshot,
        userFirebaseStore: UserRepository
    ): SleepProfileRepository {
        return UserSleepProfileRepository(
            localStore,
            restStore,
            authorizationDataBuilder,
            authDataValidator,
            deviceMapper,
            agreementMapper,
            userMapper,
            preferences,
            surveyPreferences,
            userFirebaseStore
        )
    }

    @Provides
    fun provideRestUserStore(restApi: RestApi): SleepRepository {
        return SleepRepositoryImpl(restApi)
    }

    /**
     * Lets classes inject UserDao directly instead of depending on the whole AppDatabase.
     */
    @Provides
    fun provideUserDao(appDatabase: AppDatabase): UserDao {
        return appDatabase.userDao
    }
}
