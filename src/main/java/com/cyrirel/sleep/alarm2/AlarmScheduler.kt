/*
 * Implements the sleep repository over a local alarm database, a remote quality endpoint and the
 * system alarm service. Save and delete calls only write the database, and getAllRecords reads it
 * back with each enabled alarm's next firing time worked out from the injected clock. The system
 * alarm is set only through rescheduleNextAlarm. That call prefers an enabled ritual alarm while
 * the booster timer kept in settings is active, and otherwise picks the earliest enabled simple
 * alarm or clears the system alarm. Database work is wrapped in Completable or Single, so it runs
 * only on subscription and on the subscriber's thread.
 */
package com.cyrirel.sleep.alarm2

import com.cyrirel.sleep.api.models.quality.QualityRestRequest
import com.cyrirel.sleep.schedule.SleepRecordMapper
import com.cyrirel.sleep.database.alarm.AlarmDao
import com.cyrirel.sleep.database.alarm.AlarmEntity
import com.cyrirel.sleep.database.alarm.RitualAlarmEntity
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.alarm.AlarmType
import com.cyrirel.sleep.alarm.SleepQualityRequest
import com.cyrirel.sleep.ritual.SaveAlarmRequest
import com.cyrirel.sleep.ritual.SleepTimer
import com.cyrirel.sleep.data.repository.SleepRepository
import com.cyrirel.sleep.util.ensureInFuture
import io.reactivex.Completable
import io.reactivex.Single
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class AlarmScheduler constructor(
        private val systemStore: SystemAlarmStore,
        private val alarmDao: AlarmDao,
        private val restStore: AlarmRemoteSource,
        private val timeProvider: TimeProvider,
        private val entityMapper: AlarmTimeCalculator,
        private val preferences: SettingsStore
) : SleepRepository {

    /**
     * Only the quality id is sent to the server; nothing else from the request is included.
     */
    override fun saveRecord(request: SleepQualityRequest): Completable =
            restStore.send(QualityRestRequest(request.sleepQuality.id))

    override fun saveSettings(request: SaveAlarmRequest): Completable {
        // fromAction defers the write until subscription, and any exception from the DAO arrives
        // as onError.
        return Completable.fromAction {
            saveRequest(request)
        }
    }

    /**
     * The system alarm is not rescheduled here, so a deleted alarm that was scheduled stays set
     * until rescheduleNextAlarm runs.
     */
    override fun deleteRecord(alarmId: Long): Completable =
            Completable.fromAction {
                alarmDao.deleteById(alarmId)
            }

    override fun saveRecords(requests: List<SaveAlarmRequest>): Completable =
            Completable.fromAction {
                // Saves run in order inside one action; if one throws, the remaining requests are
                // skipped while the earlier ones stay written.
                requests.forEach {
                    saveRequest(it)
                }
            }

    override fun getAllRecords(): Single<List<Alarm>> =
            Single.fromCallable {
                val clock = timeProvider.clock
                val simpleAlarms = alarmDao.getAllAlarms()
                        .map { alarm ->
                            val isEnabled = alarm.enabled
                            // Because lazy is read only when the alarm is enabled, disabled alarms
                            // never run this calculation or its possible failure.
                            val date = lazy {
                                if (alarm.oneTimeAlarm != null) {
                                    alarm.oneTimeAlarm
                                } else {
                                    val base = LocalDateTime.of(LocalDate.now(clock), alarm.time)
                                    // Days 0..6 cover each weekday once; for example, a
                                    // calculatedDate on a Tuesday with days {MON, WED} yields the
                                    // Wednesday. first throws when no day matches, and saveRequest
                                    // gives every day-less alarm it writes a oneTimeAlarm.
                                    val calculatedDate = base.ensureInFuture(LocalDateTime.now(clock))
                                    (0L..6L)
                                            .map { calculatedDate.plusDays(it) }
                                            .first { alarm.days.contains(it.dayOfWeek) }
                                }
                            }
                            Alarm.Simple(
                                    id = alarm.id,
                                    enabled = isEnabled,
                                    melody = alarm.melody,
                                    time = alarm.time,
                                    nextAlarm = if (isEnabled) date.value else null,
                                    days = alarm.days
                            )
                        }

                val rituals = alarmDao.getRitualAlarms()
                        .map {
                            val isEnabled = it.enabled

                            val trigger = if (isEnabled) {
                                // This is the next occurrence of the plain ritual time; the smart
                                // time that scheduleRitualAlarm stores is reported separately as
                                // triggerTime.
                                it.time.atDate(LocalDate.now(clock)).ensureInFuture(LocalDateTime.now(clock))
                            } else {
                                null
                            }
                            Alarm.Ritual(
                                    id = it.id,
                                    enabled = isEnabled,
                                    melody = it.melody,
                                    time = it.time,
                                    smartEnabled = it.smartEnabled,
                                    triggerTime = it.triggerTime,
                                    nextAlarm = trigger
                            )
                        }

                // Simple alarms come first, then rituals, each in DAO order, and the list is not
                // sorted by next firing.
                simpleAlarms + rituals
            }

    override fun rescheduleNextAlarm(): Completable =
            Completable.fromAction {
                scheduleNextAlarm()
            }

    private fun cancelNextAlarm() {
        systemStore.clear()
    }

    private fun saveRequest(request: SaveAlarmRequest) {
        when (request) {
            is SaveAlarmRequest.SaveRitualAlarm -> {
                // Every save resets triggerTime to null, so a smart wake time exists only after
                // the next scheduleNextAlarm.
                alarmDao.insertRitualAlarm(RitualAlarmEntity(
                        id = request.id ?: 0L,
                        time = request.time,
                        enabled = request.enabled,
                        smartEnabled = request.smartEnabled,
                        melody = request.melody,
                        triggerTime = null
                ))
            }
            is SaveAlarmRequest.SaveSimpleAlarm -> {
                // A null id is stored as 0L.
                val id = request.id ?: 0L
                // Alarms without repeat days fire once, at the next occurrence of their time.
                val defaultTime = if (request.days.isEmpty()) {
                    request.time.atDate(LocalDate.now(timeProvider.clock)).ensureInFuture(LocalDateTime.now(timeProvider.clock))
                } else {
                    null
                }
                alarmDao.insertAlarm(AlarmEntity(
                        id = id,
                        time = request.time,
                        enabled = request.enabled,
                        days = request.days,
                        melody = request.melody,
                        oneTimeAlarm = defaultTime
                ))
            }
        }

    }

    private fun scheduleNextAlarm() {
        // find takes the first enabled ritual in DAO order, and any other enabled rituals are
        // ignored.
        val ritualAlarmEntity = alarmDao.getRitualAlarms().find { it.enabled }
        // The ritual branch needs both an enabled ritual and an active booster timer. If either is
        // missing, simple alarms are used, and past one-time alarms are disabled only on that
        // path.
        val active = SleepRecordMapper.timerFromMillis(preferences.boosterTime)

        if (ritualAlarmEntity != null && active is SleepTimer.Active) {

            scheduleRitualAlarm(ritualAlarmEntity, active)

        } else {
            val clock = timeProvider.clock
            // One-time alarms that have already fired are switched off.
            alarmDao.getEnabledAlarms()
                    .filter { it.oneTimeAlarm != null }
                    .filter { it.oneTimeAlarm!! <= LocalDateTime.now(clock) }
                    .map { it.copy(enabled = false) }
                    .forEach {
                        alarmDao.insertAlarm(it)
                    }


            // Enabled alarms are queried again after the disabling step so that expired one-time
            // alarms drop out of the candidates.
            val allEnabled = alarmDao.getEnabledAlarms()
                    .map {
                        val uday = if (it.oneTimeAlarm != null) {
                            it.oneTimeAlarm
                        } else {
                            // Unlike getAllRecords, firstOrNull gives null for a repeating alarm
                            // with no days, and the null filter below drops such an alarm.
                            it.time.atDate(LocalDate.now(clock))
                                    .let { base ->
                                        base.ensureInFuture(LocalDateTime.now(clock))
                                    }
                                    .let { calculatedDate ->
                                        (0L..6L)
                                                .map { calculatedDate.plusDays(it) }
                                                .firstOrNull { day -> it.days.contains(day.dayOfWeek) }
                                    }
                        }
                        uday?.let { d -> it to d }

                    }
                    .filter { it != null }
                    .map { it!! }

            // The earliest date wins, and on a tie minByOrNull keeps the first in DAO order.
            val simpleNextAlarm = allEnabled
                    .minByOrNull { (entity, date) -> date }
            if (simpleNextAlarm != null) {
                scheduleSimpleAlarm(simpleNextAlarm)
            } else {
                // With no candidate left, no system alarm stays set.
                cancelNextAlarm()
            }
        }
    }

    private fun scheduleRitualAlarm(alarm: RitualAlarmEntity, active: SleepTimer.Active) {
        val clock = timeProvider.clock
        // With smart mode, a boost start of 22:00 gives 22:15 plus cycles; a 06:00 base is 465
        // minutes on, which is 5 cycles, giving 05:45, and that is only 15 minutes early, so 05:45
        // is used. A 07:00 base also gets 05:45, but that is 75 minutes early, so 07:00 stays.
        val baseTime = alarm.time.atDate(LocalDate.now(clock)).ensureInFuture(LocalDateTime.now(clock))
        val trigger = if (alarm.smartEnabled) {
            entityMapper.calculateWakeTime(baseTime, active)
        } else {
            baseTime
        }
        // The trigger is stored before the system alarm is set, so getAllRecords can report it as
        // triggerTime.
        alarmDao.insertRitualAlarm(alarm.copy(triggerTime = trigger))
        systemStore.schedule(AlarmType.RITUAL, alarm.id, trigger)
    }

    private fun scheduleSimpleAlarm(simpleNextAlarm: Pair<AlarmEntity, LocalDateTime>) {
        systemStore.schedule(AlarmType.SIMPLE, simpleNextAlarm.first.id, simpleNextAlarm.second)
    }


}
