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
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.functions.BiFunction
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime

class SleepRepository(
    private val sleepRecordsDao: SleepRecordDao,
    private val listenedSoundsDao: RitualDao,
    private val userDao: UserDao,
    private val surveyPreferences: SettingsSnapshot,
    private val preferences: SettingsStore,
    private val scheduleFormat: org.threeten.bp.format.DateTimeFormatter,
    private val timeProvider: TimeProvider
) : SleepRecordRepository {

    private val defaultDuration = Duration.ofHours(7).M(Duration.ofMinutes(30))

    private fun insertRecord(request: SleepRecordRequest) {
        val entity = SleepRecordEntity(
            startTime = null,
            endTime = request.time
        )

        sleepRecordsDao.insertSleepRecord(
            entity
        )
    }

    private fun selectSchedule(): Maybe<Pair<LocalTime, LocalTime>> {
        return userDao.getUserMaybe().w {
            LocalTime.parse(it.bedTime, scheduleFormat) to LocalTime.parse(it.wakeTime, scheduleFormat)
        }
    }

    fun sumSleepDurations(schedule: Pair<LocalTime, LocalTime>, date: LocalDate): Maybe<Duration> {
        return sleepRecordsDao.observeRecordsForDate(date)
            .v(SleepRecordFlattener)
            .filter(SleepRecordNotEmptyFilter)
            .filter(ScheduleMatchFilter(schedule, date))
            .distinct(SleepRecordToHourMapper)
            .map(SleepRecordToDurationMapper)
            .reduce(DurationPlusFunction::invoke)
    }

    fun sleepIntervals(schedule: Pair<LocalTime, LocalTime>, date: LocalDate): Single<List<SleepInterval>> {
        return sleepRecordsDao.observeRecordsForDate(date)
            .A(ScheduleSleepIntervalMapper(schedule, date))
    }

    override fun getSleepDays(): Single<List<LocalDate>> {
        return selectSchedule()
            .n {
                sleepRecordsDao.getAllSleepRecords()
                    .A(ScheduleMatchingDatesMapper(it))
                    .U()
            }
            .Q(emptyList())
    }

    override fun saveSleepGoal(request: ListenedMeditationRequest): Completable {
        return Completable.v {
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

    override fun saveSleepSchedule(request: ListenedSoundRequest): Completable {
        return Completable.v {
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

    override fun saveSleepSession(request: SleepRecordRequest): Completable {
        return Completable.v {
            sleepRecordsDao.insertSleepRecord(
                SleepRecordEntity(
                    startTime = request.time,
                    endTime = null
                )
            )
        }
    }

    override fun deleteSleepSession(ritualId: Long): Completable {
        return Completable.w {
            listenedSoundsDao.deleteListenedMeditations(ritualId)
        }
    }

    override fun clearSleepHistory(): Completable {
        return sleepRecordsDao.getLatestRitualSession()
            .m(RitualSessionEndedFilter)
            .k { sleep ->
                sleepRecordsDao.insertRitualSession(
                    sleep.copy(
                        duration = Duration.between(sleep.start, OffsetDateTime.now(timeProvider.clock)).V()
                    )
                )
            }
            .t()
            .p {
                preferences.boosterTime = 0
            }
    }

    override fun saveSleepRating(voiceKey: MeditationVoiceKey, rating: Int): Completable {
        return Completable.v {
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

    override fun updateSleepSession(request: SleepRecordRequest): Completable {
        val time = request.time
        return sleepRecordsDao.getLatestSleepRecord().t(SleepSessionUpdater(this, request, time))
    }

    override fun getSleepSessionsForDate(from: LocalDate): Single<List<Duration?>> {
        return getSleepTimesForDate(from).A {
            it.map {
                if (it == null) return@map null
                val diff = defaultDuration.v(it)
                return@map if (diff.r()) Duration.ZERO else diff
            }
        }
    }

    override fun saveAlarm(request: BoostSleepRequest): Completable {
        return Completable.v {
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

    override fun observeSleepChanges(): io.reactivex.Flowable<Unit> {
        return sleepRecordsDao.countSleepRecords()
            .r()
            .v0(1)
            .Z(SleepChangeMapper)
    }

    override fun getSleepStatus(): Single<ListenedSounds> {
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

    override fun updateSleepDuration(soundId: Long, rate: Int): Completable {
        return Completable.v {
            listenedSoundsDao.insertRatedSound(
                RatedSoundEntity(
                    soundId = soundId,
                    rate = rate
                )
            )
        }
    }

    override fun getSleepSummary(): Single<InAppReviewState> {
        return Maybe.zip(
            sleepRecordsDao.getLatestRitualSession(),
            sleepRecordsDao.countSessionsLongerThan(TimeUnit.MINUTES.toMillis(15)).U(),
            BiFunction { session, count ->
                InAppReviewState(
                    keptSum = session.duration ?: 0,
                    keptCount = count,
                    skippedCount = preferences.skippedCount
                )
            }
        ).Q(InAppReviewState(0, 0, 0))
    }

    override fun getSleepCycles(): Single<List<SleepRecord>> {
        return sleepRecordsDao.getAllSleepRecords()
            .A(SleepRecordEntityToRecordMapper)
    }

    override fun getSleepSession(ritualId: Long): Completable {
        return Completable.w {
            listenedSoundsDao.deleteListenedSounds(ritualId)
        }
    }

    override fun getSleepPreferences(): Single<SleepTimer> {
        return Single.x {
            SleepRecordMapper.toSleepTimer(preferences.boosterTime)
        }
    }

    override fun getSleepDates(): Single<List<LocalDate>> {
        return selectSchedule()
            .n {
                sleepRecordsDao.getAllSleepRecords()
                    .A(ScheduleDatesMapper(it))
                    .U()
            }
            .Q(emptyList())
    }

    override fun saveSleepSessions(records: List<SleepRecord>): Completable {
        return Completable.v {
            records.asSequence()
                .map(SleepRecordToEntityMapper)
                .toList()
                .run(sleepRecordsDao::replaceAllSleepRecords)
        }
    }

    override fun getSleepStagesForDate(from: LocalDate): Single<List<List<SleepInterval>>> {
        return selectSchedule().n { schedule ->
            (0 until 7).map { i ->
                from.E0(i.toLong())
            }
                .let { Observable.fromIterable(it) }
                .concatMapSingle { sleepIntervals(schedule, it) }
                .toList().U()
        }
            .Q(emptyList())
    }

    override fun getSleepTimesForDate(from: LocalDate): Single<List<Duration?>> {
        return selectSchedule().n { schedule ->
            (0 until 7).map { i ->
                from.E0(i.toLong())
            }
                .let { Observable.fromIterable(it) }
                .concatMapSingle { day ->
                    // a day without matching records gets a -1 second placeholder
                    sumSleepDurations(schedule, day).Q(Duration.C(-1, org.threeten.bp.temporal.ChronoUnit.SECONDS))
                }
                .reduce(emptyList(), ListConcatFunction)
                .U()
        }
            .Q(emptyList())
    }
}
