/*
 * Builds the data for one screen by requesting eight repository sources, each subscribed on the io
 * scheduler, and zipping them into one BoosterData. The zip function turns the billing result into
 * a config through SessionPlanner, reads five values from SettingsStore and counts the sounds and
 * meditations that pass the subscription filter. If any source fails, the returned Single fails
 * and no BoosterData is built.
 */
package com.cyrirel.sleep.factory.screen.report

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import com.cyrirel.sleep.data.repository.BillingRepository
import com.cyrirel.sleep.data.repository.SleepRepository
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.data.repository.SleepStatsRepository
import com.cyrirel.sleep.ritual.BoosterData
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.timer.engine.SessionPlanner
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.meditation.models.getOrDefault
import javax.inject.Inject

/**
 * Loads alarms, sounds, user, breathing and subscription data in parallel and combines them into [BoosterData].
 */
class HomeDataProvider @Inject constructor(
    private val alarmRepository: SleepRepository,
    private val soundsRepository: SleepStatsRepository,
    private val userRepository: SleepProfileRepository,
    private val preferences: SettingsStore,
    private val breathingConfigFactory: SessionPlanner,
    private val breathingRepository: BillingRepository,
    private val subscriptionsRepository: SleepSettingsStore
) : () -> Single<BoosterData> {

    /**
     * A new zip is built on every call; subscribing to it subscribes to all eight sources, which
     * run concurrently because each has its own subscribeOn.
     */
    override fun invoke(): Single<BoosterData> {
        val allAlarms = alarmRepository.getAllRecords().subscribeOn(AppSchedulers.io())
        val playList = soundsRepository.getSleepStatsList().subscribeOn(AppSchedulers.io())
        val meditationList = soundsRepository.getSleepStatsHistory().subscribeOn(AppSchedulers.io())
        val sleepSounds = soundsRepository.getSleepRecords().subscribeOn(AppSchedulers.io())
        val user = userRepository.getUser().subscribeOn(AppSchedulers.io())
        val meditation = soundsRepository.getSleepStats().subscribeOn(AppSchedulers.io())
        val getSettings = breathingRepository.getSkuDetails().subscribeOn(AppSchedulers.io())
        val subscriptionState = subscriptionsRepository.getSettings().subscribeOn(AppSchedulers.io())

        // Lambda parameters bind to the sources by position, so reordering either list mislabels
        // values; zip emits only after all eight have emitted.
        return Singles.zip(
            allAlarms, playList, meditationList, sleepSounds, user, meditation, getSettings, subscriptionState
        ) { alarmList, sounds, meditations, sleepSoundsTabs, userData, currentMeditation, breathingSettings, subscriptionState ->
            val breathingConfig = breathingConfigFactory.buildConfig(breathingSettings)

            val playedSound = sounds.getOrDefault(userData.sleepMelody)
            // Settings are read inside the zip function, so they reflect their values when the
            // last source emits, not when invoke was called.
            val breathingEnabled = preferences.meditationVisibility
            val meditationEnabled = preferences.calmingVisibility
            val meditationHintDisplayed = preferences.breathingVisibility
            val trackingEnabled = preferences.voiceTrackingVisibility
            val refreshTotal = preferences.refreshTipCount

            // Only the sizes are kept; both lists are filtered with the same subscription state.
            val soundsCount = sounds.available(subscriptionState).size
            val meditationsCount = meditations.available(subscriptionState).size

            // Arguments are positional, so their order must match BoosterData's parameter order.
            BoosterData(
                sleepSoundsTabs,
                playedSound,
                userData,
                currentMeditation,
                meditationHintDisplayed,
                meditationEnabled,
                breathingEnabled,
                trackingEnabled,
                breathingConfig,
                alarmList,
                refreshTotal,
                soundsCount,
                meditationsCount
            )
        }
    }

}
