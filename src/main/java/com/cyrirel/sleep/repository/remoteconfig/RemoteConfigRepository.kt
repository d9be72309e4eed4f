/*
 * Contract for remote config: fetch refreshes the values, and each observe method gives a Single
 * of one typed config. The method names don't match their types, so go by return type. For
 * example, observeSubscriptionConfig yields SurveyConfig and observeSleepTips yields
 * CalmingSoundConfig.
 */
package com.cyrirel.sleep.repository.remoteconfig

import com.cyrirel.sleep.remoteconfig.AdsConfig
import com.cyrirel.sleep.remoteconfig.CalmingSoundConfig
import com.cyrirel.sleep.remoteconfig.FeedbackConfig
import com.cyrirel.sleep.remoteconfig.MeditationIdConfig
import com.cyrirel.sleep.remoteconfig.RitualBtnConfig
import com.cyrirel.sleep.remoteconfig.SixMonthSubscriptionConfig
import com.cyrirel.sleep.remoteconfig.SubscriptionCloseAlphaConfig
import com.cyrirel.sleep.remoteconfig.SurveyConfig
import com.cyrirel.sleep.remoteconfig.WdConfig
import io.reactivex.Completable
import io.reactivex.Single

interface RemoteConfigRepository {

    fun observeSubscriptionConfig(): Single<SurveyConfig>

    fun observeFeatureConfig(): Single<RitualBtnConfig>

    fun observePromoConfig(): Single<SixMonthSubscriptionConfig>

    fun observeStatsConfig(): Single<SubscriptionCloseAlphaConfig>

    fun fetch(): Completable

    fun observeAdsConfig() : Single<AdsConfig>

    fun observeWdConfig() : Single<WdConfig>

    fun observeTrackConfig() : Single<FeedbackConfig>

    fun observeMusicConfig() : Single<MeditationIdConfig>

    fun observeSleepTips(): Single<CalmingSoundConfig>

}
