package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.RitualDao
import com.cyrirel.sleep.database.dao.RitualStartEntity
import com.cyrirel.sleep.database.dao.SleepRecordDao
import com.cyrirel.sleep.database.dao.SleepRecordEntity
import com.cyrirel.sleep.database.sessionlog.ListenedMeditationEntity
import com.cyrirel.sleep.database.sessionlog.ListenedSoundEntity
import com.cyrirel.sleep.database.sessionlog.RatedMeditationEntity
import com.cyrirel.sleep.database.sessionlog.RatedSoundEntity
import com.cyrirel.sleep.database.sessionlog.RitualSessionEntity
import com.cyrirel.sleep.database.dao2.UserDao
import com.cyrirel.sleep.util.common.settings.SettingsSnapshot
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.meditation.models.MeditationKey
import com.cyrirel.sleep.meditation.models.MeditationVoiceKey
import com.cyrirel.sleep.ritual.BoostSleepRequest
import com.cyrirel.sleep.ritual.ListenedMeditationRequest
import com.cyrirel.sleep.ritual.ListenedSoundRequest
import com.cyrirel.sleep.ritual.SleepTimer
import com.cyrirel.sleep.stats.InAppReviewState
import com.cyrirel.sleep.stats.SleepInterval
import com.cyrirel.sleep.stats.SleepRecord
import com.cyrirel.sleep.stats.SleepRecordRequest
import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.factory.screen.report.ListenedSounds
import e.c.b0
import e.c.b_2
import e.c.l0.c_2
import e.c.m_2
import e.c.s
import java.util.concurrent.TimeUnit
import l.c.a.d_2
import l.c.a.f_2
import l.c.a.h_2
import l.c.a.k_2

class SleepRepository(
    private val sleepRecordsDao: SleepRecordDao,
    private val listenedSoundsDao: RitualDao,
    private val userDao: UserDao,
    private val surveyPreferences: SettingsSnapshot,
    private val preferences: SettingsStore,
    private val scheduleFormat: l.c.a.v.b_2,
    private val timeProvider: TimeProvider
) : SleepRecordRepository {

    private val defaultDuration = d_2.D(7).M(d_2.G(30))

    private fun insertRecord(request: SleepRecordRequest) {
        val entity = SleepRecordEntity(
            startTime = null,
            endTime = request.time
        )

        sleepRecordsDao.insertSleepRecord(
            entity
        )
    }

    private fun selectSchedule(): m_2<Pair<h_2, h_2>> {
        return userDao.getUserMaybe().w {
            h_2.f0(it.bedTime, scheduleFormat) to h_2.f0(it.wakeTime, scheduleFormat)
        }
    }

    fun sumSleepDurations(schedule: Pair<h_2, h_2>, date: f_2): m_2<d_2> {
        return sleepRecordsDao.observeRecordsForDate(date)
            .v(SleepRecordFlattener)
            .filter(SleepRecordNotEmptyFilter)
            .filter(ScheduleMatchFilter(schedule, date))
            .distinct(SleepRecordToHourMapper)
            .map(SleepRecordToDurationMapper)
            .reduce(DurationPlusFunction::invoke)
    }

    fun sleepIntervals(schedule: Pair<h_2, h_2>, date: f_2): b0<List<SleepInterval>> {
        return sleepRecordsDao.observeRecordsForDate(date)
            .A(ScheduleSleepIntervalMapper(schedule, date))
    }

    override fun getSleepDays(): b0<List<f_2>> {
        return selectSchedule()
            .n {
                sleepRecordsDao.getAllSleepRecords()
                    .A(ScheduleMatchingDatesMapper(it))
                    .U()
            }
            .Q(emptyList())
    }

    override fun saveSleepGoal(request: ListenedMeditationRequest): b_2 {
        return b_2.v {
            listenedSoundsDao.insertListenedMeditation(
                request.run {
                    ListenedMeditationEntity(
                        ritualId = ritualId,
                        itemId = meditation.content.key.id,
                        itemType = SleepRecordMapper.toItemType(meditation.content.key),
                        narrator = meditation.voice.narrator
                    )
                }
            )
        }
    }

    override fun saveSleepSchedule(request: ListenedSoundRequest): b_2 {
        return b_2.v {
            listenedSoundsDao.insertListenedSound(
                request.run {
                    ListenedSoundEntity(
                        ritualId = ritualId,
                        soundId = sound.id
                    )
                }
            )
        }
    }

    override fun saveSleepSession(request: SleepRecordRequest): b_2 {
        return b_2.v {
            sleepRecordsDao.insertSleepRecord(
                SleepRecordEntity(
                    startTime = request.time,
                    endTime = null
                )
            )
        }
    }

    override fun deleteSleepSession(ritualId: Long): b_2 {
        return b_2.w {
            listenedSoundsDao.deleteListenedMeditations(ritualId)
        }
    }

    override fun clearSleepHistory(): b_2 {
        return sleepRecordsDao.getLatestRitualSession()
            .m(RitualSessionEndedFilter)
            .k { sleep ->
                sleepRecordsDao.insertRitualSession(
                    sleep.copy(
                        duration = d_2.h(sleep.start, k_2.N(timeProvider.clock)).V()
                    )
                )
            }
            .t()
            .p {
                preferences.boosterTime = 0
            }
    }

    override fun saveSleepRating(voiceKey: MeditationVoiceKey, rating: Int): b_2 {
        return b_2.v {
            listenedSoundsDao.insertRatedMeditation(
                voiceKey.run {
                    RatedMeditationEntity(
                        itemId = meditationKey.id,
                        itemType = SleepRecordMapper.toItemType(meditationKey),
                        narrator = narrator,
                        rating = rating
                    )
                }
            )
        }
    }

    override fun updateSleepSession(request: SleepRecordRequest): b_2 {
        val time = request.time
        return sleepRecordsDao.getLatestSleepRecord().t(SleepSessionUpdater(this, request, time))
    }

    override fun getSleepSessionsForDate(from: f_2): b0<List<d_2?>> {
        return getSleepTimesForDate(from).A {
            it.map {
                if (it == null) return@map null
                val diff = defaultDuration.v(it)
                return@map if (diff.r()) d_2.j else diff
            }
        }
    }

    override fun saveAlarm(request: BoostSleepRequest): b_2 {
        return b_2.v {
            preferences.boosterTime = request.timeStamp
            preferences.boostCount = preferences.boostCount + 1
            surveyPreferences.sessionCount = surveyPreferences.sessionCount + 1
            sleepRecordsDao.insertRitualSession(
                RitualSessionEntity(
                    id = request.timeStamp,
                    start = request.dateTime
                )
            )
            sleepRecordsDao.insertRitualStart(
                RitualStartEntity(request.dateTime)
            )
        }
    }

    override fun observeSleepChanges(): e.c.h_2<Unit> {
        return sleepRecordsDao.countSleepRecords()
            .r()
            .v0(1)
            .Z(SleepChangeMapper)
    }

    override fun getSleepStatus(): b0<ListenedSounds> {
        return sleepRecordsDao.getLatestRitualSession()
            .w { entity ->
                val meditation = listenedSoundsDao.getListenedSound(entity.id)
                val sound = meditation
                    ?.takeIf { listenedSoundsDao.countRatedSound(it.soundId) < 2 && listenedSoundsDao.countListenedSound(it.soundId)%2 != 0 }
                    ?.soundId

                val recommendation = listenedSoundsDao.getListenedMeditation(entity.id)
                    ?.takeIf { listenedSoundsDao.countRatedMeditation(it.itemId, it.itemType, it.narrator) < 2 && listenedSoundsDao.countListenedMeditation(it.itemId, it.itemType, it.narrator)%2 != 0 }
                    ?.let {
                        MeditationVoiceKey(
                            MeditationKey(it.itemId, SleepRecordMapper.toMeditationType(it.itemType)),
                            it.narrator
                        )
                    }
                ListenedSounds(sound, recommendation)
            }

            .Q(ListenedSounds(null, null))
    }

    override fun updateSleepDuration(soundId: Long, rate: Int): b_2 {
        return b_2.v {
            listenedSoundsDao.insertRatedSound(
                RatedSoundEntity(
                    soundId = soundId,
                    rate = rate
                )
            )
        }
    }

    override fun getSleepSummary(): b0<InAppReviewState> {
        return m_2.R(
            sleepRecordsDao.getLatestRitualSession(),
            sleepRecordsDao.countSessionsLongerThan(TimeUnit.MINUTES.toMillis(15)).U(),
            c_2 { session, count ->
                InAppReviewState(
                    keptSum = session.duration ?: 0,
                    keptCount = count,
                    skippedCount = preferences.skippedCount
                )
            }
        ).Q(InAppReviewState(0, 0, 0))
    }

    override fun getSleepCycles(): b0<List<SleepRecord>> {
        return sleepRecordsDao.getAllSleepRecords()
            .A(SleepRecordEntityToRecordMapper)
    }

    override fun getSleepSession(ritualId: Long): b_2 {
        return b_2.w {
            listenedSoundsDao.deleteListenedSounds(ritualId)
        }
    }

    override fun getSleepPreferences(): b0<SleepTimer> {
        return b0.x {
            SleepRecordMapper.toSleepTimer(preferences.boosterTime)
        }
    }

    override fun getSleepDates(): b0<List<f_2>> {
        return selectSchedule()
            .n {
                sleepRecordsDao.getAllSleepRecords()
                    .A(ScheduleDatesMapper(it))
                    .U()
            }
            .Q(emptyList())
    }

    override fun saveSleepSessions(records: List<SleepRecord>): b_2 {
        return b_2.v {
            records.asSequence()
                .map(SleepRecordToEntityMapper)
                .toList()
                .run(sleepRecordsDao::replaceAllSleepRecords)
        }
    }

    override fun getSleepStagesForDate(from: f_2): b0<List<List<SleepInterval>>> {
        return selectSchedule().n { schedule ->
            (0 until 7).map { i ->
                from.E0(i.toLong())
            }
                .let { s.fromIterable(it) }
                .concatMapSingle { sleepIntervals(schedule, it) }
                .toList().U()
        }
            .Q(emptyList())
    }

    override fun getSleepTimesForDate(from: f_2): b0<List<d_2?>> {
        return selectSchedule().n { schedule ->
            (0 until 7).map { i ->
                from.E0(i.toLong())
            }
                .let { s.fromIterable(it) }
                .concatMapSingle { day ->
                    // a day without matching records gets a -1 second placeholder
                    sumSleepDurations(schedule, day).Q(d_2.C(-1, l.c.a.x.b_2.SECONDS))
                }
                .reduce(emptyList(), ListConcatFunction)
                .U()
        }
            .Q(emptyList())
    }
}
