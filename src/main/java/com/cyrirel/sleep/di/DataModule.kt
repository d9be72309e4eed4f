/*
 * Dagger module that builds the data layer. It wires the database DAOs, the REST API, a Gson set
 * up for sound responses and an ExoPlayer cache factory into store implementations, then combines
 * four stores into the SleepStatsRepository. No @Provides method here carries a scope annotation,
 * so each binding is unscoped and Dagger builds a new instance for every injection.
 */
package com.cyrirel.sleep.di

import android.content.Context
import com.cyrirel.sleep.api2.RestApi
import com.cyrirel.sleep.data.repository2.BreathingRepository
import com.cyrirel.sleep.data.repository2.HlsSoundPrecacher
import com.cyrirel.sleep.data.repository2.LocalSoundsRepository
import com.cyrirel.sleep.data.repository2.RestStore
import com.cyrirel.sleep.data.repository2.RestStoreImpl
import com.cyrirel.sleep.data.repository2.SleepStore
import com.cyrirel.sleep.data.repository2.SoundPrecacher
import com.cyrirel.sleep.data.repository2.SoundRepository
import com.cyrirel.sleep.data.repository2.SoundRepositoryImpl
import com.cyrirel.sleep.data.repository2.SoundsDataSource
import com.cyrirel.sleep.database.AppDatabase
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.settings.AppSettings
import com.cyrirel.sleep.data.repository.BillingRepository
import com.cyrirel.sleep.data.repository.SleepStatsRepository
import com.cyrirel.sleep.timer.engine.SessionPlanner
import com.cyrirel.sleep.rest.models.sound.SoundDeserializer
import com.cyrirel.sleep.rest.models.sound.SoundResponseItem
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import java.util.Comparator

@Module
class DataModule {

    /**
     * Exposes BreathingRepository under the BillingRepository type, so injecting BillingRepository
     * yields the breathing settings repository built on the database's breathing DAO.
     */
    @Provides
    fun provideBreathingRepository(
        appDatabase: AppDatabase,
        breathingConfigFactory: SessionPlanner,
        preferences: SettingsStore
    ): BillingRepository {
        return BreathingRepository(
                appDatabase.breathingSettingsDao,
                breathingConfigFactory,
                preferences
        )
    }

    @Provides
    fun provideRestStore(restApi: RestApi): RestStore {
        return RestStoreImpl(restApi)
    }

    @Provides
    fun provideFileStore(context: Context, deviceManager: AppSettings, versionsComparator: Comparator<String>): SoundsDataSource {
        val gsonBuilder = GsonBuilder()
        // Lenient mode lets Gson accept malformed JSON that strict parsing would reject.
        gsonBuilder.setLenient()
        // Every SoundResponseItem this Gson parses goes through SoundDeserializer instead of
        // reflection.
        gsonBuilder.registerTypeAdapter(SoundResponseItem::class.java, SoundDeserializer())
        val gson = gsonBuilder.create()
        return LocalSoundsRepository(context, gson, deviceManager, versionsComparator)
    }

    @Provides
    fun provideDbStore(appDatabase: AppDatabase): SleepStore {
        return SoundRepositoryImpl(appDatabase.contentDao)
    }

    @Provides
    fun provideMediaStore(cacheDataSourceFactory: com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory): SoundPrecacher {
        return HlsSoundPrecacher(cacheDataSourceFactory)
    }


    @Provides
    fun provideSleepRepository(
        dbStore: SleepStore,
        fileStore: SoundsDataSource,
        restStore: RestStore,
        mediaStore: SoundPrecacher
    ): SleepStatsRepository {
        // The argument order differs from the parameter list: the file store comes first and the
        // database store second.
        return SoundRepository(fileStore, dbStore, restStore, mediaStore)
    }


}
