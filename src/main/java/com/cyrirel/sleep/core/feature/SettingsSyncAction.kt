/*
 * Reconciles the user's alarm sounds, selected sleep sound and meditation setting with their
 * subscription state, replacing any choice that is missing from the current lists or is premium
 * without the matching purchase check. Nine repository reads are zipped into one result. Three
 * updater lambdas then each build a Completable for their part. These are merged, so all three
 * run, and the action completes once every write has finished.
 */
package com.cyrirel.sleep.core.feature

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.meditation.models.AlarmSound
import com.cyrirel.sleep.meditation.models.ContentType
import com.cyrirel.sleep.meditation.models.Meditation
import com.cyrirel.sleep.meditation.models.MeditationKey
import com.cyrirel.sleep.meditation.models.MeditationSettings
import com.cyrirel.sleep.meditation.models.MeditationSoundLevel
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.core.domain.meditation.firstPremiumOrLast
import com.cyrirel.sleep.core.domain.meditation.findFreeOrFirst
import com.cyrirel.sleep.ritual.SaveAlarmRequest
import com.cyrirel.sleep.api.UpdateRequest
import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepRepository
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.data.repository.SleepStatsRepository
import io.reactivex.Completable
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

class SettingsSyncAction @Inject constructor(
    private val userRepository: SleepProfileRepository,
    private val subscriptionsRepository: SleepSettingsStore,
    private val soundsRepository: SleepStatsRepository,
    private val alarmRepository: SleepRepository,
    private val remoteConfigRepository: SleepDataStore
) : () -> Completable {

    override fun invoke(): Completable {
        // Each source subscribes on the io scheduler, so the nine reads run concurrently; if any
        // read fails, zip errors and no update runs. The lambda parameters bind by position, so
        // reordering the sources would, for example, feed sleep records in as alarm sounds.
        return Singles.zip(
            subscriptionsRepository.getSettings().subscribeOn(Schedulers.io()),
            userRepository.getUser().subscribeOn(Schedulers.io()),
            alarmRepository.getAllRecords().subscribeOn(Schedulers.io()),
            soundsRepository.getSleepRecords().subscribeOn(Schedulers.io()),
            soundsRepository.getSleepStatsList().subscribeOn(Schedulers.io()),
            soundsRepository.getSleepStatsHistory().subscribeOn(Schedulers.io()),
            soundsRepository.getSleepStatsDetail().subscribeOn(Schedulers.io()),
            soundsRepository.getSleepStatsMap().subscribeOn(Schedulers.io()),
            remoteConfigRepository.getSleepEnvironments().subscribeOn(Schedulers.io())
        ) { subscription,
            user,
            alarms,
            alarmSounds,
            sounds,
            meditations,
            settings,
            narrators,
            defaultConfig ->
            val selectedSound = sounds.find { it.id == user.sleepMelody }
            // The zip function only builds these Completables; flatMapCompletable subscribes to
            // the merge, where the first error ends the action and disposes of the updates still
            // running.
            Completable.mergeArray(
                alarmsUpdater(subscription, alarms, alarmSounds),
                selectedSoundUpdater(subscription, selectedSound, defaultConfig.calmingSoundId, sounds),
                meditationUpdater(subscription, settings, defaultConfig.meditationId, meditations, narrators)
            )
        }
            .flatMapCompletable { it }
    }

    /**
     * Built eagerly when the zip function runs; the filtered alarms go to saveRecords even when
     * that list is empty.
     */
    private val alarmsUpdater = { subscription: SubscriptionState,
                                  alarms: List<Alarm>,
                                  alarmSounds: List<AlarmSound> ->
        alarms
            // alarms whose sound is missing or locked without a subscription get a free sound
            .filter { alarm ->
                val sound = alarmSounds.find { alarmSound -> alarmSound.id == alarm.melody }
                // Reads as null || (premium && !hasPurchasablePurchase()), since && binds tighter;
                // an alarm whose sound is free is never touched.
                sound == null || sound.isPremium && !subscription.hasPurchasablePurchase()
            }
            .map {
                // Recomputed for each rewritten alarm. If alarmSounds is empty, every alarm's
                // sound is null, so any alarm reaches last(), whose NoSuchElementException fails
                // the zip.
                val defaultSound =
                    alarmSounds.firstOrNull { alarmSound -> !alarmSound.isPremium } ?: alarmSounds.last()
                // Both request types keep the alarm's id, time, enabled flag and own fields; only
                // the sound id changes.
                when (it) {
                    is Alarm.Simple -> SaveAlarmRequest.SaveSimpleAlarm(
                        it.id,
                        it.time,
                        defaultSound.id,
                        it.days,
                        it.enabled
                    )
                    is Alarm.Ritual -> SaveAlarmRequest.SaveRitualAlarm(
                        it.id,
                        it.time,
                        defaultSound.id,
                        it.smartEnabled,
                        it.enabled
                    )
                }
            }
            .let { alarmRepository.saveRecords(it) }
    }

    private val selectedSoundUpdater =
        { subscription: SubscriptionState, selectedSound: SleepSound?, soundId: Long, sounds: List<SleepSound> ->
            val sleepSoundFallbackOrdered = SleepSoundFallback(sounds, soundId)
            when {
                // The profile's sleepMelody matches no listed sound, so a sound is always saved
                // here.
                selectedSound == null -> {
                    // Example: with sounds [A favorite premium, B with id soundId], a promoted
                    // purchase picks A; without one, SleepSoundFallback skips A as premium and
                    // picks B.
                    val newSound = if (subscription.hasPromotedPurchase()) {
                        sounds.firstOrNull { it.isFavorite } ?: sounds.firstOrNull { it.id == soundId }
                        ?: sounds.firstPremiumOrLast()
                    } else {
                        sleepSoundFallbackOrdered()
                    }
                    userRepository.saveProfileSettings(UpdateRequest.UpdateSleepSound(newSound.id))
                }
                // An existing sound is kept with a promoted purchase; without one, only a premium
                // sound is replaced.
                subscription.hasPromotedPurchase() -> Completable.complete()
                selectedSound.isPremium -> userRepository.saveProfileSettings(
                    UpdateRequest.UpdateSleepSound(sleepSoundFallbackOrdered().id)
                )
                else -> Completable.complete()
            }
        }

    private val meditationUpdater =
        { subscription: SubscriptionState,
          meditationSettings: MeditationSettings,
          meditationId: Long,
          meditations: List<Meditation>,
          narrators: Map<MeditationKey, MeditationSoundLevel> ->
            val setting = meditations.find { it.key == meditationSettings.key }
            val defaultMeditationKey = MeditationKey(meditationId, ContentType.MEDITATION)
            val meditationFallbackOrdered = MeditationSoundFallback(meditations, defaultMeditationKey)
            val allByType = meditations.filter { it.key.type == meditationSettings.key.type }
            when {
                // The stored key matches no meditation, so a new entry is always written.
                setting == null -> {
                    val newSound = if (subscription.hasVisiblePurchase()) {
                        // Tries favorites of the stored setting's content type, then favorites of
                        // any type, then the default key, whose type is always MEDITATION.
                        allByType.firstOrNull { it.isFavorite } ?: meditations.firstOrNull { it.isFavorite }
                        ?: meditations.firstOrNull { it.key == defaultMeditationKey }
                        ?: meditations.findFreeOrFirst()
                    } else {
                        meditationFallbackOrdered()
                    }
                    // The level comes from narrators for the chosen key, or
                    // MeditationSoundLevel.FIRST when the map has no entry.
                    soundsRepository.updateSleepStatsEntry(
                        newSound.key to (narrators[newSound.key] ?: MeditationSoundLevel.FIRST)
                    )
                }
                // With hasVisiblePurchase, an existing setting is kept even if it is premium.
                subscription.hasVisiblePurchase() -> Completable.complete()
                setting.isPremium -> {
                    val fallbackMeditation = meditationFallbackOrdered()
                    soundsRepository.updateSleepStatsEntry(
                        fallbackMeditation.key to (narrators[fallbackMeditation.key] ?: MeditationSoundLevel.FIRST)
                    )
                }
                else -> Completable.complete()
            }
        }
}
