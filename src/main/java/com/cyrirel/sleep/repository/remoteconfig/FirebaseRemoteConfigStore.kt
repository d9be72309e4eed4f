/*
 * Exposes Firebase Remote Config values as RxJava Singles and turns strings, doubles, longs or
 * JSON into typed config objects. Each Single reads its key only when it is subscribed. fetch()
 * blocks on the Firebase download inside a Completable and logs the outcome through the two nested
 * logger objects. The ads and wd configs are parsed from JSON with Gson. When reading fails, the
 * ads config falls back to a bundled asset and the wd config falls back to a default.
 */
package com.cyrirel.sleep.repository.remoteconfig

import android.content.Context
import com.cyrirel.sleep.remoteconfig.AdsConfig
import com.cyrirel.sleep.remoteconfig.CalmingSoundConfig
import com.cyrirel.sleep.remoteconfig.FeedbackConfig
import com.cyrirel.sleep.remoteconfig.MeditationIdConfig
import com.cyrirel.sleep.remoteconfig.RitualBtnConfig
import com.cyrirel.sleep.remoteconfig.SixMonthSubscriptionConfig
import com.cyrirel.sleep.remoteconfig.SubscriptionCloseAlphaConfig
import com.cyrirel.sleep.remoteconfig.SurveyConfig
import com.cyrirel.sleep.remoteconfig.WdConfig
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.io.InputStreamReader

class FirebaseRemoteConfigStore(
    private val config: FirebaseRemoteConfig,
    private val gson: Gson,
    private val context: Context
) : RemoteConfigRepository {

    private fun createFeedbackConfig(): FeedbackConfig {
        val configValue = config.getString("andr_feedback_2_25_0")
        return FeedbackConfig.fromId(configValue)
    }

    private fun createSubscriptionCloseConfig(): SubscriptionCloseAlphaConfig {
        val value = config.getDouble("andr_subsc_close_alpha")
        // The double is passed both as its string form and as the number, e.g. 0.5 gives ("0.5",
        // 0.5).
        return SubscriptionCloseAlphaConfig(value.toString(), value)
    }

    private fun createSubscriptionConfig(): SixMonthSubscriptionConfig {
        val configKeyValue = config.getString("andr_subs_6m_3_4_0")
        return SixMonthSubscriptionConfig.fromId(configKeyValue)
    }

    private fun createSurveyConfig(): SurveyConfig {
        val configKeyValue = config.getString("andr_survey_2_19_0")
        return SurveyConfig.fromId(configKeyValue)
    }

    override fun observeStatsConfig(): Single<SubscriptionCloseAlphaConfig> {
        // fromCallable defers the read, so each subscriber sees the value Firebase holds at
        // subscription time, not at the time this method was called.
        return Single.fromCallable {
            createSubscriptionCloseConfig()
        }
    }

    override fun observeFeatureConfig(): Single<RitualBtnConfig> {
        return Single.fromCallable {
            val value = config.getString("andr_start_btn_3_22_0")
            RitualBtnConfig(value)
        }
    }

    override fun observePromoConfig(): Single<SixMonthSubscriptionConfig> {
         return Single.fromCallable {
            createSubscriptionConfig()
         }
    }

    override fun observeSubscriptionConfig(): Single<SurveyConfig> {
        return Single.fromCallable {
            createSurveyConfig()
        }
    }

    override  fun fetch(): Completable {
        // This log line runs when fetch() is called, not when the returned Completable is
        // subscribed.
        Timber.e("fetch()")
        return Completable.fromCallable {
            // Tasks.await blocks the subscribing thread until the Firebase task finishes and
            // rethrows its failure. It throws on the main thread, so this Completable must be
            // subscribed off it.
            Tasks.await(config.fetch())
        }
            .doOnComplete(FetchSuccessLogger)
            .doOnError(FetchErrorLogger)
    }

    override fun observeAdsConfig(): Single<AdsConfig> {
        return Single.fromCallable {
            gson.fromJson(config.getString("andr_ads_config"), AdsConfigModel::class.java)
                .toAdsConfig()
        }.onErrorResumeNext {
            Single.fromCallable {
                // use closes the asset stream even when parsing throws.
                context.assets.open("ads_config.json").use { ins ->
                    gson.fromJson<AdsConfigModel>(
                        JsonReader(InputStreamReader(ins)),
                        AdsConfigModel::class.java
                    ).toAdsConfig()
                }
            }
        }

    }

    override fun observeWdConfig(): Single<WdConfig> {
        return Single.fromCallable {
            gson.fromJson(config.getString("andr_wd_3_17_0"), WdConfigModel::class.java)
                .toWdConfig()
        }.onErrorReturnItem(WdConfig.createDefault())
    }

    override fun observeTrackConfig(): Single<FeedbackConfig> {
        return Single.fromCallable { createFeedbackConfig() }
    }

    override fun observeMusicConfig(): Single<MeditationIdConfig> {
        return Single.fromCallable {
            val id = config.getLong("andr_meditation_id")
            // The long id is passed both as text and as the number, e.g. 42 gives ("42", 42).
            MeditationIdConfig(id.toString(), id)
        }
    }

    override fun observeSleepTips(): Single<CalmingSoundConfig> {
        return Single.fromCallable {
            val id = config.getLong("andr_calming_sound_id")
            CalmingSoundConfig(id.toString(), id)
        }
    }

    /**
     * Passed to doOnComplete in fetch(), so it runs once per successful fetch.
     */
    object FetchSuccessLogger : Action {
        override fun run() {
            Timber.e("Retrieved remote config data successfully!")
        }
    }

    /**
     * Passed to doOnError; it only logs, and the error still reaches the subscriber.
     */
    object FetchErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }
}
