/*
 * Serves the app's remote config through SleepDataStore calls, mostly by delegating to the
 * Firebase-backed RemoteConfigRepository and adding rules on top. The ritual button config falls
 * back to a default when the app version is older than the config asks for. The six-month
 * subscription config can be served from a locally stored FB value instead of Firebase. fetch()
 * runs the Firebase download before the deferred app link fetch, and getAll() merges several
 * configs so that sendAll() can report the enabled ones to analytics.
 */
package com.cyrirel.sleep.repository.remoteconfig

import com.cyrirel.sleep.settings.AppSettings
import com.cyrirel.sleep.remoteconfig.AdsConfig
import com.cyrirel.sleep.remoteconfig.CalmingSoundConfig
import com.cyrirel.sleep.remoteconfig.ConfigEntry
import com.cyrirel.sleep.remoteconfig.DefaultSoundsConfig
import com.cyrirel.sleep.remoteconfig.FeedbackConfig
import com.cyrirel.sleep.remoteconfig.MeditationIdConfig
import com.cyrirel.sleep.remoteconfig.RitualBtnConfig
import com.cyrirel.sleep.remoteconfig.SixMonthSubscriptionConfig
import com.cyrirel.sleep.remoteconfig.SubscriptionCloseAlphaConfig
import com.cyrirel.sleep.remoteconfig.SurveyConfig
import com.cyrirel.sleep.remoteconfig.WdConfig
import com.cyrirel.sleep.data.repository.SleepDataStore
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import org.reactivestreams.Publisher
import timber.log.Timber
import java.util.Comparator

class RemoteConfigRepository2(
    private val firebaseStore: RemoteConfigRepository,
    private val analytics: RemoteConfigAnalytics,
    private val configPrefs: RemoteConfigPrefs,
    private val appLinkStore: DeferredAppLinkFetcher,
    private val versionComparator: Comparator<String>,
    private val deviceManager: AppSettings
): SleepDataStore {


    override fun getSleepSessions(): Single<SubscriptionCloseAlphaConfig> {
        return firebaseStore.observeStatsConfig()
    }

    override fun getSleepStages(): Single<RitualBtnConfig> {
        return firebaseStore.observeFeatureConfig()
            .map { config ->
                val currentVersion = deviceManager.versionName
                // A negative comparison means the installed version ranks below config.version.
                // For example, if the comparator puts "3.21.0" before "3.22.0", a config asking
                // for 3.22.0 on app 3.21.0 yields the default.
                if (versionComparator.compare(currentVersion, config.version) < 0) {
                    RitualBtnConfig.createDefault()
                } else {
                    config
                }
            }
    }

    override fun getSleepGoals(): Single<SixMonthSubscriptionConfig> {
        val configSingle = firebaseStore.observePromoConfig()
            .doOnSuccess {
                configPrefs.put(it.key, it.value, AppLinkType.FIREBASE)
            }

        // The stored type is read when this method is called, not at subscription. Only an
        // FB-tagged entry with a non-null value bypasses Firebase; every other case subscribes to
        // configSingle.
        return when (configPrefs.getType("andr_subs_6m_3_4_0")) {
            AppLinkType.FB -> {
                val fbValue = configPrefs.get("andr_subs_6m_3_4_0")
                return fbValue?.let { Single.just(SixMonthSubscriptionConfig.fromId(it)) } ?: configSingle
            }
            else -> configSingle
        }
    }

    override fun getSleepScores(): Single<SurveyConfig> {
        return firebaseStore.observeSubscriptionConfig()
    }

    override fun fetch(): Completable {
        Timber.e("fetch")
        return firebaseStore.fetch()
            .andThen(appLinkStore.fetchDeferredAppLink())
    }

    override fun getSleepNotes(): Single<AdsConfig> {
        return firebaseStore.observeAdsConfig()
    }

    override fun getSleepTrends(): Single<WdConfig> {
        return firebaseStore.observeWdConfig()
    }

    override fun getSleepEnvironments() : Single<DefaultSoundsConfig> {
      // Both Singles must succeed; an error from either fails the combined result.
      return Single.zip(firebaseStore.observeSleepTips(), firebaseStore.observeMusicConfig(),
          ConfigPairZipper()
      )
    }


    override fun getAll(): Single<List<ConfigEntry>> {
      // defer rebuilds the Singles on each subscription, including the stored-type check in
      // getSleepGoals.
      return Single.defer {
          // merge subscribes to all eight at once, so the list follows completion order rather
          // than this order, and any single failure fails the whole list.
          Single.merge(listOf(
              getSleepSessions()
              ,getSleepScores()
              ,feedbackConfig()
              ,getSleepGoals ()
              ,getSleepTrends ()
              ,firebaseStore.observeSleepTips ()
              ,firebaseStore.observeMusicConfig ()
              ,getSleepStages()
          )
          ).toList()
      }
    }

    object ListFlattener : Function<List<ConfigEntry>, Publisher<ConfigEntry>>{
        override fun apply(it: List<ConfigEntry>): Publisher<ConfigEntry> {
            return Flowable.fromIterable(it)
        }
    }
    object EnabledFilter : Predicate<ConfigEntry>{
        override fun test(it: ConfigEntry): Boolean {
            return it.isEnabled
        }
    }


    override fun sendAll(): Completable {
        return getAll()
            .flatMapPublisher(ListFlattener)
            .filter(EnabledFilter)
            .doOnNext{
                analytics.logConfig(it)
            }
            .ignoreElements()
    }


    fun feedbackConfig(): Single<FeedbackConfig> {
        return firebaseStore.observeTrackConfig()
    }


    class ConfigPairZipper :
        BiFunction<CalmingSoundConfig, MeditationIdConfig, DefaultSoundsConfig> {
        /**
         * The calming sound id comes from the first Single and the meditation id from the second,
         * matching the order given to zip.
         */
        override fun apply(t1: CalmingSoundConfig, t2: MeditationIdConfig): DefaultSoundsConfig {
            return DefaultSoundsConfig(t1.calmingSoundId, t2.meditationId) as DefaultSoundsConfig
        }
    }

}
