/*
 * Stores voice recordings as DAO rows with their audio files on disk, and groups them into nights
 * for display. A night starts at VoiceRecordsDay.defaultStartTime. buildDayRecords and
 * getTrackedNights use the same rule to bucket a record, so the night list and the day entries
 * line up. Cleanup deletes old files and marks their rows deleted, and such rows turn into empty
 * days in listings. Changes to the storage period go through a subject that observeDates exposes.
 */
package com.cyrirel.sleep.records

import com.cyrirel.sleep.voicerecord.SaveVoiceRecordRequest
import com.cyrirel.sleep.voicerecord.VoiceRecord
import com.cyrirel.sleep.voicerecord.VoiceRecordsDay
import com.cyrirel.sleep.voicerecord.VoiceRecordsPeriod
import com.cyrirel.sleep.data.repository.CalendarRepository
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.database.entity.HistogramEntity
import com.cyrirel.sleep.database.entity.VoiceRecordDao
import com.cyrirel.sleep.database.entity.VoiceRecordEntity
import io.reactivex.Maybe
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.subjects.PublishSubject
import java.io.File
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class RecordsRepository(
    private val dao: VoiceRecordDao,
    private val clock: Clock,
    private val preferences: SettingsStore,
    private val histogramParser: HistogramParser
) : CalendarRepository {

    /**
     * A PublishSubject, so a subscriber only receives the periods that deleteDate emits after it
     * subscribed.
     */
    private val storagePeriodChangedSubject: PublishSubject<Int> = PublishSubject.create<Int>()

    // Deleted records are skipped
    private val entityMapper: (VoiceRecordEntity) -> VoiceRecord? = { entity: VoiceRecordEntity ->
        if (entity.deleted) {
            null
        } else {
            VoiceRecord(
                id = entity.id,
                start = entity.start,
                duration = entity.duration,
                energyLevels = entity.histogram?.levels,
                file = File(entity.file)
            )
        }
    }

    /**
     * Buckets each row into a night by subtracting the day start time before taking the date. With
     * a start time of 18:00, a record at 01:30 on the 5th shifts to 07:30 on the 4th and joins the
     * 4th's night. toSortedMap orders the nights by ascending date.
     */
    private fun buildDayRecords(
        records: List<VoiceRecordEntity>,
        dates: List<LocalDate>
    ): List<VoiceRecordsDay> {
        return records
            .groupBy { it.start.minusSeconds(VoiceRecordsDay.defaultStartTime.toSecondOfDay().toLong()).toLocalDate() }
            .toSortedMap()
            .run {
                // dayIndex is the night's position in the tracked-nights list, and it falls back
                // to 0 when the date is missing from that list.
                val datesMap = dates.mapIndexed { index, localDate -> localDate to index }.toMap()
                this.map { entry ->
                    val key = entry.key as LocalDate
                    val dayRecords = entry.value.mapNotNull(entityMapper)
                    // A night whose rows are all marked deleted still appears, with no periods and
                    // the third argument true.
                    if (dayRecords.isEmpty()) {
                        VoiceRecordsDay(
                            key,
                            emptyList(),
                            true,
                            dayIndex = datesMap[key] ?: 0
                        )
                    } else {
                        VoiceRecordsDay(
                            startDay = key,
                            periods = VoiceRecordsPeriod.buildPeriods(key to dayRecords),
                            dayIndex = datesMap[key] ?: 0
                        )

                    }
                }
            }
    }

    override fun observeDate(startDate: LocalDateTime): Maybe<LocalDateTime> {
        return dao.findLatestStartBefore(startDate)
    }

    /**
     * Gives the distinct nights in ascending order; their positions become dayIndex in
     * buildDayRecords.
     */
    override fun getTrackedNights(): Single<List<LocalDate>> {
        return dao.observeAllStarts().map { list ->
            list.asSequence().map { start ->
                // A record made before the day start time belongs to the previous night
                val dayStartTime = start.toLocalDate().atTime(VoiceRecordsDay.defaultStartTime)
                // With a start time of 18:00, a record at 01:30 gives 18:00 the same day, which is
                // later, so it counts for the previous date. This matches the shift in
                // buildDayRecords.
                if (dayStartTime > start) {
                    dayStartTime.minusDays(1)
                } else {
                    dayStartTime
                }
            }.map { dayStartTime ->
                dayStartTime.toLocalDate()
            }.distinct().toList()
                .sorted()
        }
    }

    override fun observeDateRange(startDate: LocalDateTime): Maybe<LocalDateTime> {
        return dao.findEarliestStartFrom(startDate)
    }

    override fun saveDates(ids: List<Long>): Completable {
        return Completable.fromAction {
            dao.markAsSent(ids)
        }
    }

    /**
     * Both sources subscribe on the io scheduler, so zip waits for both in parallel. Only unsent
     * rows are listed, but dayIndex counts all tracked nights.
     */
    override fun getDateEntries(): Single<List<VoiceRecordsDay>> {
        return Singles.zip(
            dao.observeUnsentRecords().subscribeOn(AppSchedulers.io()),
            getTrackedNights().subscribeOn(AppSchedulers.io())
        ) { entries, dates -> buildDayRecords(entries, dates) }
    }

    override fun isDateAvailable(days: Int): Single<Boolean> {
        return Single.fromCallable {
            val now = LocalDateTime.now(clock)
            // The cutoff is the next day start after now, minus the given days. With an 18:00
            // start, at 20:00 on the 10th and days 7, it is 18:00 on the 4th. At 15:00 on the 10th
            // it would be 18:00 on the 3rd.
            val removeFilesBefore = now.toLocalDate().atTime(VoiceRecordsDay.defaultStartTime).run {
                if (this < now) {
                    this.plusDays(1)
                } else {
                    this
                }
            }.minusDays(days.toLong())
            // True when the DAO counts at least one row before the cutoff, meaning clearDates with
            // this period would have something to remove.
            dao.countNotDeletedBefore(removeFilesBefore) > 0
        }
    }

    override fun saveDateEntry(period: VoiceRecordsPeriod): Completable {
        return Completable.fromAction {
            period.records.forEach {
                // File.delete returns false instead of throwing, so the rows below are deleted
                // even when a file could not be removed.
                it.file.delete()
            }
            dao.deleteByIds(period.records.map { it.id })
        }
    }

    override fun clearDates(): Completable {
        // The cutoff is computed when clearDates is called, not at subscription, so a Completable
        // kept for later still uses the time it was created.
        val now = LocalDateTime.now(clock)
        val removeFilesBefore = now.toLocalDate().atTime(VoiceRecordsDay.defaultStartTime).run {
            if (this < now) {
                this.plusDays(1)
            } else {
                this
            }
        }.minusDays(preferences.voiceRecordsLifeDays.toLong())

        // Files are removed while the entries stay, marked as deleted
        return dao.observeRecordsBefore(removeFilesBefore).flatMapCompletable { entities: List<VoiceRecordEntity> ->
            entities.forEach {
                File(it.file).delete()
                // The copy flagged deleted is dropped by entityMapper, so its night is listed as
                // empty rather than vanishing.
                dao.insert(it.copy(deleted = true))
            }
            // When findLatestDeleted returns null, no further rows are removed. Otherwise its
            // start is the bound passed to deleteDeletedBefore.
            dao.findLatestDeleted()?.let { latest ->
                dao.deleteDeletedBefore(latest.start)
            }
            // All the work above runs synchronously on the thread that emits the list, before this
            // completes.
            Completable.complete()
        }
    }

    override fun saveDateNote(request: SaveVoiceRecordRequest): Completable {
        return Completable.fromAction {
            val histogram = HistogramEntity(request.histogramInterval, request.histogramLevels)
            dao.insert(
                VoiceRecordEntity(
                    start = request.start,
                    file = request.file.absolutePath,
                    duration = request.duration,
                    histogram = histogram
                )
            )
        }
            .doOnComplete {
                // Runs only after the insert succeeded. When this is the very first row and the
                // label was never shown, the events label is requested as well.
                preferences.hasNewEvents = true
                if (dao.countAll() == 1 && !preferences.eventsLabelShown) {
                    preferences.showEventsLabel = true
                }
            }
    }

    override fun observeDates(): Observable<Unit> {
        // distinctUntilChanged means saving the same period twice in a row notifies only once, and
        // values are mapped to Unit.
        return storagePeriodChangedSubject.distinctUntilChanged().map { }
    }

    override fun getDateEntry(startTime: LocalDateTime): Single<VoiceRecordsDay> {
        // Covers one day from startTime. firstOrNull takes the earliest night in the sorted
        // result, and when no rows exist a day with no periods and index 0 is returned.
        return Singles.zip(
            dao.observeRecordsBetween(from = startTime, startTime.plusDays(1)).subscribeOn(AppSchedulers.io()),
            getTrackedNights().subscribeOn(AppSchedulers.io())
        ) { entries, dates ->
            buildDayRecords(entries, dates).firstOrNull() ?: VoiceRecordsDay(
                startTime.toLocalDate(),
                emptyList(),
                false,
                0
            )
        }
    }

    override fun observeDateChanges(): Observable<Unit> {
        // skip(1) drops the count present at subscription, so only later changes emit, and
        // distinctUntilChanged ignores repeated counts.
        return dao.observeCount().distinctUntilChanged().skip(1).toObservable().map { }
    }

    override fun deleteDate(days: Int): Completable {
        return Completable.fromAction {
            preferences.voiceRecordsLifeDays = days
            preferences.voiceStorageInteracted = true
        }.doOnComplete {
            // Emits only after both settings were written, which is what observeDates subscribers
            // are told about.
            storagePeriodChangedSubject.onNext(days)
        }
    }
}
