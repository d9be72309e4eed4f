/*
 * Reads and writes sleep records, ritual sessions, listened and rated sounds and meditations, and
 * booster settings, wrapping DAO and settings calls in RxJava types. Most writes are deferred
 * inside Completable.fromAction, so nothing runs until subscription. Per-day queries first load
 * the user's bed and wake times; with no user that Maybe is empty and the result falls back to an
 * empty list. Weekly queries walk seven days in order with concatMapSingle, passing each day's
 * records through this package's filter and mapper objects. saveAlarm opens a ritual session with
 * no duration, and clearSleepHistory closes it.
 */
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
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SleepRepository @Inject constructor(
    internal val sleepRecordsDao: SleepRecordDao,
    private val listenedSoundsDao: RitualDao,
    private val userDao: UserDao,
    private val surveyPreferences: SettingsSnapshot,
    private val preferences: SettingsStore,
    private val scheduleFormat: org.threeten.bp.format.DateTimeFormatter,
    private val timeProvider: TimeProvider
) : SleepRecordRepository {

    /**
     * Target nightly sleep of 7h30m, used by getSleepSessionsForDate to work out how much sleep is
     * still missing.
     */
    private val defaultDuration = Duration.ofHours(7).plus(Duration.ofMinutes(30))

    /**
     * Runs at once on the caller's thread, not deferred. It stores a record that has only an end
     * time; saveSleepSession stores the opposite case, a start time only.
     */
    internal fun insertRecord(request: SleepRecordRequest) {
        val entity = SleepRecordEntity(
            startTime = null,
            endTime = request.time
        )

        sleepRecordsDao.insertSleepRecord(
            entity
        )
    }

    /**
     * Empty when there is no user row. Otherwise it parses bedTime and wakeTime with
     * scheduleFormat into a (bed, wake) pair, and a bad string errors the Maybe.
     */
    private fun selectSchedule(): Maybe<Pair<LocalTime, LocalTime>> {
        return userDao.getUserMaybe().map {
            LocalTime.parse(it.bedTime, scheduleFormat) to LocalTime.parse(it.wakeTime, scheduleFormat)
        }
    }

    /**
     * Keeps the date's records with a positive duration that fit the schedule on that date, keeps
     * one per id, and adds their durations; e.g. 2h and 3h give 5h. With no match, reduce
     * completes empty, so callers must supply a default.
     */
    fun sumSleepDurations(schedule: Pair<LocalTime, LocalTime>, date: LocalDate): Maybe<Duration> {
        return sleepRecordsDao.observeRecordsForDate(date)
            .flatMapObservable(EntitiesToStream)
            .filter(SleepRecordNotEmptyFilter)
            .filter(ScheduleMatchFilter(schedule, date))
            .distinct(SleepRecordToHourMapper)
            .map(SleepRecordToDurationMapper)
            .reduce(DurationPlusFunction::invoke)
    }

    /**
     * Turns the date's records into intervals through SleepIntervalFilter. Unlike the weekly
     * queries, it does not load the schedule itself.
     */
    fun sleepIntervals(schedule: Pair<LocalTime, LocalTime>, date: LocalDate): Single<List<SleepInterval>> {
        return sleepRecordsDao.observeRecordsForDate(date)
            .map(SleepIntervalFilter(schedule, date))
    }

    /**
     * No saved schedule yields an empty list; otherwise every record is mapped to a date by
     * SleepEndDateMapper using the schedule.
     */
    override fun getSleepDays(): Single<List<LocalDate>> {
        return selectSchedule()
            .flatMap {
                sleepRecordsDao.getAllSleepRecords()
                    .map(SleepEndDateMapper(it))
                    .toMaybe()
            }
            .toSingle(emptyList())
    }

    /**
     * The content type is stored as a string from keyToString, and getSleepStatus turns it back
     * with stringToContentType, so the two mappings must stay in step.
     */
    override fun saveListenedMeditation(request: ListenedMeditationRequest): Completable {
        return Completable.fromAction {
            listenedSoundsDao.insertListenedMeditation(
                request.run {
                    ListenedMeditationEntity(
                        ritualSessionId = ritualId,
                        soundId = meditation.sound.key.id,
                        itemType = SleepRecordMapper.keyToString(meditation.sound.key),
                        narrator = meditation.meditationSound.narrator
                    )
                }
            )
        }
    }

    override fun saveListenedSound(request: ListenedSoundRequest): Completable {
        return Completable.fromAction {
            listenedSoundsDao.insertListenedSound(
                request.run {
                    ListenedSoundEntity(
                        ritualSessionId = ritualId,
                        soundId = sound.id
                    )
                }
            )
        }
    }

    /**
     * Opens a sleep record with only its start time; updateSleepSession later completes the latest
     * record.
     */
    override fun saveSleepSession(request: SleepRecordRequest): Completable {
        return Completable.fromAction {
            sleepRecordsDao.insertSleepRecord(
                SleepRecordEntity(
                    startTime = request.time,
                    endTime = null
                )
            )
        }
    }

    /**
     * fromCallable ignores the delete's return value; the Completable only signals finish or
     * error.
     */
    override fun clearListenedMeditations(ritualId: Long): Completable {
        return Completable.fromCallable {
            listenedSoundsDao.deleteListenedMeditations(ritualId)
        }
    }

    /**
     * Closes the latest ritual session if it is still running, setting its duration in
     * milliseconds from its start to now on timeProvider's clock. Because ignoreElement completes
     * whether or not a running session was found, boosterTime is reset to 0 in both cases, but not
     * if the DAO errors.
     */
    override fun clearSleepHistory(): Completable {
        return sleepRecordsDao.getLatestRitualSession()
            .filter(RitualSessionRunningFilter)
            .doOnSuccess { sleep ->
                sleepRecordsDao.insertRitualSession(
                    sleep.copy(
                        duration = Duration.between(sleep.start, OffsetDateTime.now(timeProvider.clock)).toMillis()
                    )
                )
            }
            .ignoreElement()
            .doOnComplete {
                preferences.boosterTime = 0
            }
    }

    /**
     * Stores one rating row per call for a meditation and narrator pair; getSleepStatus stops
     * offering that meditation once such ratings reach 2.
     */
    override fun saveSleepRating(voiceKey: MeditationVoiceKey, rating: Int): Completable {
        return Completable.fromAction {
            listenedSoundsDao.insertRatedMeditation(
                voiceKey.run {
                    RatedMeditationEntity(
                        soundId = meditationKey.id,
                        itemType = SleepRecordMapper.keyToString(meditationKey),
                        narrator = narrator,
                        rate = rating
                    )
                }
            )
        }
    }

    /**
     * The time is read from the request at call time. The latest record is then handed to
     * SleepRecordSaver, which also receives this repository and the request.
     */
    override fun updateSleepSession(request: SleepRecordRequest): Completable {
        val time = request.time
        return sleepRecordsDao.getLatestSleepRecord().flatMapCompletable(SleepRecordSaver(this, request, time))
    }

    /**
     * Gives the sleep still missing against the 7h30m target for each day: 6h slept gives 1h30m,
     * and 9h gives -1h30m, clamped to zero. Null entries stay null.
     */
    override fun getSleepSessionsForDate(from: LocalDate): Single<List<Duration?>> {
        return getSleepTimesForDate(from).map {
            it.map {
                if (it == null) return@map null
                val diff = defaultDuration.minus(it)
                return@map if (diff.isNegative) Duration.ZERO else diff
            }
        }
    }

    /**
     * Saves the booster timestamp and increments both session counters before inserting rows. The
     * new ritual session uses the timestamp as its id and has a null duration, so
     * RitualSessionRunningFilter treats it as running until clearSleepHistory closes it.
     */
    override fun saveAlarm(request: BoostSleepRequest): Completable {
        return Completable.fromAction {
            preferences.boosterTime = request.timeStamp
            preferences.boosterSessions = preferences.boosterSessions + 1
            surveyPreferences.ritualSessions = surveyPreferences.ritualSessions + 1
            sleepRecordsDao.insertRitualSession(
                RitualSessionEntity(
                    id = request.timeStamp,
                    start = request.dateTime,
                    duration = null
                )
            )
            sleepRecordsDao.insertRitualStart(
                RitualStartEntity(request.dateTime)
            )
        }
    }

    /**
     * Emits Unit on each change in the record count. With counts 3, 3, 4, distinctUntilChanged
     * leaves 3 and 4, and skip(1) drops the initial 3, so a single Unit follows. An edit that
     * keeps the count the same is not reported.
     */
    override fun observeSleepChanges(): io.reactivex.Flowable<Unit> {
        return sleepRecordsDao.countSleepRecords()
            .distinctUntilChanged()
            .skip(1)
            .map(IntegerToUnitMapper)
    }

    /**
     * For the latest ritual session, offers its sound or meditation only if it was rated fewer
     * than 2 times and its listen count is odd. Listened 3 times and rated once is offered;
     * listened 2 times is not. Meditations are matched on soundId, itemType and narrator together.
     */
    override fun getSleepStatus(): Single<ListenedSounds> {
        return sleepRecordsDao.getLatestRitualSession()
            .map { entity ->
                val meditation = listenedSoundsDao.getListenedSound(entity.id)
                val sound = meditation
                    ?.takeIf { listenedSoundsDao.countRatedSounds(it.soundId) < 2 && listenedSoundsDao.countListenedSounds(it.soundId)%2 != 0 }
                    ?.soundId

                val recommendation = listenedSoundsDao.getListenedMeditation(entity.id)
                    ?.takeIf { listenedSoundsDao.countRatedMeditations(it.soundId, it.itemType, it.narrator) < 2 && listenedSoundsDao.countListenedMeditations(it.soundId, it.itemType, it.narrator)%2 != 0 }
                    ?.let {
                        MeditationVoiceKey(
                            MeditationKey(it.soundId, SleepRecordMapper.stringToContentType(it.itemType)),
                            it.narrator
                        )
                    }
                // Either field may be null. When there is no ritual session at all, both fields
                // are null through the default below.
                ListenedSounds(sound, recommendation)
            }

            .toSingle(ListenedSounds(null, null))
    }

    /**
     * Stores a rating for soundId, despite the name; getSleepStatus counts ratings by this same
     * sound id.
     */
    override fun updateSleepDuration(soundId: Long, rate: Int): Completable {
        return Completable.fromAction {
            listenedSoundsDao.insertRatedSound(
                RatedSoundEntity(
                    soundId = soundId,
                    rate = rate
                )
            )
        }
    }

    /**
     * Pairs the latest session with the number of sessions over 15 minutes (900000 ms). A running
     * session counts as duration 0. With no session at all, zip completes empty and the result is
     * all zeros.
     */
    override fun getSleepSummary(): Single<InAppReviewState> {
        return Maybe.zip(
            sleepRecordsDao.getLatestRitualSession(),
            sleepRecordsDao.countSessionsLongerThan(TimeUnit.MINUTES.toMillis(15)).toMaybe(),
            BiFunction { session, count ->
                InAppReviewState(
                    latestRitualDuration = session.duration ?: 0,
                    suitableRitualsCount = count,
                    handledSuitableRituals = preferences.reviewHandledRituals
                )
            }
        ).toSingle(InAppReviewState(0, 0, 0))
    }

    override fun getSleepCycles(): Single<List<SleepRecord>> {
        return sleepRecordsDao.getAllSleepRecords()
            .map(EntitiesToSleepRecords)
    }

    override fun clearListenedSounds(ritualId: Long): Completable {
        return Completable.fromCallable {
            listenedSoundsDao.deleteListenedSounds(ritualId)
        }
    }

    /**
     * Reads boosterTime lazily on each subscription, so after clearSleepHistory it sees 0.
     */
    override fun getSleepPreferences(): Single<SleepTimer> {
        return Single.fromCallable {
            SleepRecordMapper.timerFromMillis(preferences.boosterTime)
        }
    }

    /**
     * Same as getSleepDays, but records are mapped to dates by SleepStartDateMapper.
     */
    override fun getSleepDates(): Single<List<LocalDate>> {
        return selectSchedule()
            .flatMap {
                sleepRecordsDao.getAllSleepRecords()
                    .map(SleepStartDateMapper(it))
                    .toMaybe()
            }
            .toSingle(emptyList())
    }

    /**
     * Converts every record and passes the whole list to replaceAllSleepRecords in one call; an
     * empty input passes an empty list.
     */
    override fun saveSleepSessions(records: List<SleepRecord>): Completable {
        return Completable.fromAction {
            records.asSequence()
                .map(SleepRecordToEntity)
                .toList()
                .run(sleepRecordsDao::replaceAllSleepRecords)
        }
    }

    /**
     * Builds seven days starting at from, inclusive. concatMapSingle runs them one at a time, so
     * index 0 is from. With no schedule the result is an empty list, not seven empty ones.
     */
    override fun getSleepStagesForDate(from: LocalDate): Single<List<List<SleepInterval>>> {
        return selectSchedule().flatMap { schedule ->
            (0 until 7).map { i ->
                from.plusDays(i.toLong())
            }
                .let { Observable.fromIterable(it) }
                .concatMapSingle { sleepIntervals(schedule, it) }
                .toList().toMaybe()
        }
            .toSingle(emptyList())
    }

    /**
     * Covers the same seven-day span. Each day's sum, or its placeholder, is folded in order by
     * AppendDayOrNull, starting from an empty list.
     */
    override fun getSleepTimesForDate(from: LocalDate): Single<List<Duration?>> {
        return selectSchedule().flatMap { schedule ->
            (0 until 7).map { i ->
                from.plusDays(i.toLong())
            }
                .let { Observable.fromIterable(it) }
                .concatMapSingle { day ->
                    // a day without matching records gets a -1 second placeholder
                    sumSleepDurations(schedule, day).toSingle(Duration.of(-1, org.threeten.bp.temporal.ChronoUnit.SECONDS))
                }
                .reduce(emptyList(), AppendDayOrNull)
                .toMaybe()
        }
            .toSingle(emptyList())
    }
}
