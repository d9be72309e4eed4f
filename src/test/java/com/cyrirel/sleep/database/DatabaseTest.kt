package com.cyrirel.sleep.database

import com.cyrirel.sleep.common.SleepBoosterPreferences
import com.cyrirel.sleep.database.alarm.AlarmEntity
import com.cyrirel.sleep.database.dao.SleepRecordEntity
import com.cyrirel.sleep.database.provider.DatabaseProvider
import com.cyrirel.sleep.device.DeviceInfo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = SleepBoosterPreferences(context)
    private val database = DatabaseProvider(7).createDatabase(context, DeviceInfo(context, preferences), preferences)

    // Room refuses queries on the main thread, as the app's repositories do
    private fun <T : Any> offMain(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun alarmsAreWrittenAndReadBack() {
        val weekdays = listOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY)
        val oneTime = LocalDateTime.of(2026, 12, 11, 6, 15)
        val alarms = offMain {
            database.alarmDao.insertAlarm(AlarmEntity(0, LocalTime.of(7, 30), true, weekdays, 3, null))
            database.alarmDao.insertAlarm(AlarmEntity(0, LocalTime.of(6, 15), false, emptyList(), 1, oneTime))
            database.alarmDao.getAllAlarms()
        }

        assertEquals(2, alarms.size)
        val early = alarms[0]
        assertEquals(LocalTime.of(6, 15), early.time)
        assertEquals(false, early.enabled)
        assertEquals(emptyList<DayOfWeek>(), early.days)
        assertEquals(1L, early.melody)
        assertEquals(oneTime, early.oneTimeAlarm)
        assertEquals(weekdays, alarms[1].days)
        assertEquals(listOf(alarms[1]), offMain { database.alarmDao.getEnabledAlarms() })
    }

    @Test
    fun sleepRecordsAreFoundByTheDayTheyStartOrEnd() {
        fun at(day: Int, hour: Int) = OffsetDateTime.of(2026, 12, day, hour, 0, 0, 0, ZoneOffset.UTC)
        offMain {
            database.sleepRecordDao.insertSleepRecords(
                listOf(SleepRecordEntity(startTime = at(9, 23), endTime = at(10, 7)), SleepRecordEntity(startTime = at(3, 23), endTime = at(4, 7)))
            )
        }

        val records = offMain { database.sleepRecordDao.observeRecordsForDate(LocalDate.of(2026, 12, 10)).blockingGet() }

        assertEquals(listOf(at(9, 23)), records.map { it.startTime }.distinct())
        assertEquals(1, records.size) // found by the day it starts and by the day it ends, listed once
        assertEquals(2, offMain { database.sleepRecordDao.getAllSleepRecords().blockingGet() }.size)
    }
}
