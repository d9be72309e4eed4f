/*
 * Converts user data between request types, the locally stored user entity, the profile given to
 * callers and Firebase models. In the entity, times of day are held as strings that are written
 * and read with one injected formatter. The synced flag tracks whether the entity matches the
 * server. Problem, wake-time and save changes clear it, and a changed schedule clears it too.
 * applyAlarmModel sets it once the server's model has been applied. Firebase Timestamps are built
 * from whole epoch seconds with zero nanos and read back by seconds in the system default zone.
 */
package com.cyrirel.sleep.mapper

import com.cyrirel.sleep.api.models.account.UserModel
import com.cyrirel.sleep.api.request.UpdateUser
import com.cyrirel.sleep.database.dao2.TechTrialEntity
import com.cyrirel.sleep.database.dao2.UserEntity
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.stats.SleepRecord
import com.cyrirel.sleep.stats.SleepSchedule
import com.cyrirel.sleep.api.Problem
import com.cyrirel.sleep.api.SaveUserRequest
import com.cyrirel.sleep.api.UpdateRequest
import com.cyrirel.sleep.api.UserProfile
import com.cyrirel.sleep.profile.ProfileModel
import com.cyrirel.sleep.user.repository.LocalTimeFirebaseModel
import com.cyrirel.sleep.user.repository.ScheduleFirebaseModel
import com.cyrirel.sleep.user.repository.SleepRecordFirebaseModel
import com.cyrirel.sleep.user.repository.UserFirebaseProfile
import com.google.firebase.Timestamp
import java.util.concurrent.TimeUnit
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

/**
 * timeFormat must be able to parse every string it formats, because toUserModel parses the stored
 * bedTime and wakeTime back with it.
 */
class UserMapperImpl(private val timeFormat: DateTimeFormatter) : UserMapper {
    /**
     * Only the fields tied to the request kind change. Sound, timer and customize updates leave
     * synced as it was, and problem updates store only the problem codes.
     */
    override fun applyUpdate(request: UpdateRequest, entity: UserEntity): UserEntity =
        when (request) {
            is UpdateRequest.UpdateSleepSound ->
                entity.copy(sleepMelody = request.soundId)
            is UpdateRequest.UpdateSleepTimer ->
                entity.copy(sleepTimer = request.duration)
            is UpdateRequest.UpdateProblems ->
                entity.copy(
                    problems = request.problems.map { it.code },
                    synced = false
                )
            is UpdateRequest.UpdateWakeTime ->
                entity.copy(
                    wakeTime = request.wakeTime!!.format(timeFormat),
                    synced = false
                )
            is UpdateRequest.UpdateSchedule -> {
                val newBedTime = request.bedTime.format(timeFormat)
                val newWakeTime = request.wakeTime.format(timeFormat)
                // Example: if the entity is synced and holds the same bed and wake strings, synced
                // stays true even though scheduleEditTime is replaced. A wake time moved by one
                // minute gives a different string and makes synced false.
                entity.copy(
                    bedTime = newBedTime,
                    scheduleEditTime = request.editTime,
                    wakeTime = newWakeTime,
                    // stays synced only when it already was and the schedule did not change
                    synced = entity.synced && entity.bedTime == newBedTime && entity.wakeTime == newWakeTime
                )
            }
            is UpdateRequest.CustomizeSleep ->
                entity.copy(
                    sleepMelody = request.sleepSoundId,
                    sleepTimer = request.sleepDuration
                )
        }


    /**
     * The result has the single key sleepSchedule. Each time keeps only its hour and minute, and
     * the edit time becomes a Timestamp of its epoch seconds with zero nanos, so any seconds or
     * sub-second part of the times is dropped.
     */
    override fun toScheduleMap(request: UpdateRequest.UpdateSchedule): Map<String, Any> {
        val firebaseModel = ScheduleFirebaseModel()
        val bedTimeFirebase = LocalTimeFirebaseModel()
        bedTimeFirebase.hour = request.bedTime.hour
        bedTimeFirebase.minute = request.bedTime.minute
        firebaseModel.bedTime = bedTimeFirebase
        val waklTimeFirebase = LocalTimeFirebaseModel()
        waklTimeFirebase.hour = request.wakeTime.hour
        waklTimeFirebase.minute = request.wakeTime.minute
        firebaseModel.wakeUpTime = waklTimeFirebase
        firebaseModel.editDate = Timestamp(request.editTime.toEpochSecond(), 0)
        return mapOf("sleepSchedule" to firebaseModel)
    }

    /**
     * With no entity, a new one is built with id 0 and no tech trial. Otherwise the onboarding,
     * problems, sound and schedule fields are overwritten, while the existing id, timer and trial
     * are kept. In both paths synced is false.
     */
    override fun mapFromSave(request: SaveUserRequest, entity: UserEntity?): UserEntity {
        val problems = request.selectedProblems.map { it.code }
        val bedTime = request.bedTime.format(timeFormat)
        val wakeTime = request.wakeTime.format(timeFormat)
        return when (entity) {
            null -> UserEntity(
                id = 0,
                onboardingPassed = request.onboardingPassed,
                problems = problems,
                sleepMelody = request.soundId,
                bedTime = bedTime,
                scheduleEditTime = request.time,
                wakeTime = wakeTime,
                sleepTimer = entity?.sleepTimer,
                synced = false,
                techTrialEntity = null
            )
            else -> entity.copy(
                onboardingPassed = request.onboardingPassed,
                problems = problems,
                sleepMelody = request.soundId,
                bedTime = bedTime,
                scheduleEditTime = request.time,
                wakeTime = wakeTime,
                synced = false
            )
        }
    }

    /**
     * Applies the server's user model by taking its id, marking the entity synced, and rebuilding
     * the tech trial from techTrialStart. The trial is dropped when techTrialStart is null.
     */
    override fun applyAlarmModel(
        currentEntity: UserEntity,
        model: UserModel
    ): UserEntity {
        // techTrialStart is in seconds and the trial entity stores milliseconds, so 120 becomes
        // 120000.
        val techTrialTime = model.techTrialStart
        // Keeps the stored trial length, or 3 when no trial is stored.
        val techTrialDays = currentEntity.techTrialEntity?.techTrialDays ?: 3
        return currentEntity.copy(
            id = model.id,
            synced = true,
            techTrialEntity =
            if (techTrialTime != null)
                TechTrialEntity(
                    TimeUnit.SECONDS.toMillis(techTrialTime),
                    techTrialDays
                ) else null
        )
    }

    /**
     * The stored time strings are parsed back to LocalTime with the same formatter, and problem
     * codes are turned back into values through Problem.findByCode.
     */
    override fun toUserModel(userEntity: UserEntity): UserProfile {
        // default sleep timer when none is stored
        val sleepTimer = userEntity.sleepTimer ?: 900000

        return UserProfile(
            id = userEntity.id,
            onboardingPassed = userEntity.onboardingPassed,
            problems = userEntity.problems.map { Problem.findByCode(it) },
            bedTime = LocalTime.parse(userEntity.bedTime, timeFormat),
            wakeTime = LocalTime.parse(userEntity.wakeTime, timeFormat),
            scheduleEditTime = userEntity.scheduleEditTime,
            sleepMelody = userEntity.sleepMelody,
            sleepTimer = sleepTimer
        )
    }

    /**
     * Reduces the subscription state to one boolean under subscription_status.
     */
    override fun toSubscriptionMap(subscriptionState: SubscriptionState): Map<String, Any> {
        return mapOf("subscription_status" to subscriptionState.hasPurchasablePurchase())
    }

    /**
     * Device ids and subscription status are copied directly. The schedule is split into hour and
     * minute fields with an edit Timestamp in whole seconds. Each sleep's start and end become
     * Timestamps, or stay null when missing, and the sleeps keep their order.
     */
    override fun toFirebaseProfile(model: ProfileModel): UserFirebaseProfile {
        val schedule = model.schedule
        val profile = UserFirebaseProfile()
        profile.deviceIds = model.deviceIds
        profile.subscription_status = model.subscriptionStatus
        val scheduleFirebase = ScheduleFirebaseModel()
        val bedTimeFirebase = LocalTimeFirebaseModel()
        bedTimeFirebase.hour = schedule.bedTime.hour
        bedTimeFirebase.minute = schedule.bedTime.minute
        scheduleFirebase.bedTime = bedTimeFirebase
        val wakeTimeFirebase = LocalTimeFirebaseModel()
        wakeTimeFirebase.hour = schedule.wakeTime.hour
        wakeTimeFirebase.minute = schedule.wakeTime.minute
        scheduleFirebase.wakeUpTime = wakeTimeFirebase
        scheduleFirebase.editDate = Timestamp(
            schedule.editTime.toEpochSecond(),
            0
        )
        profile.sleepSchedule = scheduleFirebase
        profile.sleeps = model.sleeps.map {
            val firebaseModel = SleepRecordFirebaseModel()
            firebaseModel.start = it.start?.let { start -> Timestamp(start.toEpochSecond(), 0) }
            firebaseModel.end = it.end?.let { end -> Timestamp(end.toEpochSecond(), 0) }
            firebaseModel
        }
        return profile
    }

    override fun toUserInfoModel(userEntity: UserEntity): UpdateUser {
        // Turns the stored trial start from milliseconds back into seconds, reversing
        // applyAlarmModel, so 120000 gives 120. With no trial, techTrialTime is null.
        val trialSeconds = userEntity.techTrialEntity?.let {
            TimeUnit.MILLISECONDS.toSeconds(it.techTrialStart)
        }
        return UpdateUser(
            onboardingPassed = userEntity.onboardingPassed,
            problems = userEntity.problems,
            bedTime = userEntity.bedTime,
            wakeTime = userEntity.wakeTime,
            techTrialTime = trialSeconds
        )
    }

    /**
     * Reverses toFirebaseProfile. Each Timestamp is read by its seconds only and placed in the
     * system default zone, so nanos are lost and the offset depends on the running system.
     */
    override fun fromFirebaseProfile(firebaseProfile: UserFirebaseProfile): ProfileModel {
        val deviceIds = firebaseProfile.deviceIds
        val subscriptionStatus = firebaseProfile.subscription_status

        val sleeps = firebaseProfile
            .sleeps
            .map { firebaseModel ->
                val start = firebaseModel.start
                    ?.let { OffsetDateTime.ofInstant(Instant.ofEpochSecond(it.seconds), ZoneId.systemDefault()).truncatedTo(ChronoUnit.SECONDS) }
                val end = firebaseModel.end
                    ?.let { OffsetDateTime.ofInstant(Instant.ofEpochSecond(it.seconds), ZoneId.systemDefault()).truncatedTo(ChronoUnit.SECONDS) }
                SleepRecord(start, end)
            }
        // The stored schedule must have both times and an editDate, because they are read without
        // null checks.
        val firebaseSleepSchedule = firebaseProfile.sleepSchedule
        val schedule = SleepSchedule(
            LocalTime.of(firebaseSleepSchedule.bedTime.hour, firebaseSleepSchedule.bedTime.minute),
            LocalTime.of(firebaseSleepSchedule.wakeUpTime.hour, firebaseSleepSchedule.wakeUpTime.minute),
            OffsetDateTime.ofInstant(Instant.ofEpochSecond(firebaseSleepSchedule.editDate.seconds), ZoneId.systemDefault())
        )
        return ProfileModel(
            deviceIds,
            subscriptionStatus,
            sleeps,
            schedule
        )
    }

}
