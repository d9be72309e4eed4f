/*
 * Declares a store of typed remoteconfig objects: seven getters each return one config type as a
 * Single, getAll returns a list of ConfigEntry, and fetch and sendAll are Completable operations
 * that report only success or failure, never data.
 */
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

    fun getSleepTrends(): Single<WdConfig>

    fun getSleepStages(): Single<RitualBtnConfig>

    fun getSleepScores(): Single<SurveyConfig>

    fun getSleepNotes(): Single<AdsConfig>

    fun getSleepEnvironments(): Single<DefaultSoundsConfig>

    fun getAll(): Single<List<ConfigEntry>>

    fun getSleepGoals(): Single<SixMonthSubscriptionConfig>

    fun getSleepSessions(): Single<SubscriptionCloseAlphaConfig>

    fun fetch(): Completable

    fun sendAll(): Completable
}
