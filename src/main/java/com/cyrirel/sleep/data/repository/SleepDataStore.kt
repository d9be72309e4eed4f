package com.cyrirel.sleep.data.repository

import com.cyrirel.sleep.remoteconfig.AdsConfig
import com.cyrirel.sleep.remoteconfig.ConfigEntry
import com.cyrirel.sleep.remoteconfig.DefaultSoundsConfig
import com.cyrirel.sleep.remoteconfig.RitualBtnConfig
import com.cyrirel.sleep.remoteconfig.SixMonthSubscriptionConfig
import com.cyrirel.sleep.remoteconfig.SubscriptionCloseAlphaConfig
import com.cyrirel.sleep.remoteconfig.SurveyConfig
import com.cyrirel.sleep.remoteconfig.WdConfig
import io.reactivex.Completable
import io.reactivex.Single

interface SleepDataStore {

    val sleepTrends: Single<WdConfig>

    val sleepStages: Single<RitualBtnConfig>

    val sleepScores: Single<SurveyConfig>

    val sleepNotes: Single<AdsConfig>

    val sleepEnvironments: Single<DefaultSoundsConfig>

    val sleepAlarms: Single<List<ConfigEntry>>

    val sleepGoals: Single<SixMonthSubscriptionConfig>

    val sleepSessions: Single<SubscriptionCloseAlphaConfig>

    fun clearSleepSessions(): Completable

    fun resetSleepData(): Completable
}
