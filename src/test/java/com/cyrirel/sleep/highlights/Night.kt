package com.cyrirel.sleep.highlights

import android.content.Context
import com.cyrirel.sleep.common.SleepBoosterPreferences
import com.cyrirel.sleep.database.AppDatabase
import com.cyrirel.sleep.database.dao.SleepRecordEntity
import com.cyrirel.sleep.database.dao2.UserEntity
import com.cyrirel.sleep.database.provider.DatabaseProvider
import com.cyrirel.sleep.device.DeviceInfo
import com.cyrirel.sleep.presentation.sections.booster.audio.VoiceCallbackStub
import com.cyrirel.sleep.records.RecordsRepository
import com.cyrirel.sleep.repository.DatabaseSleepRepository
import com.cyrirel.sleep.data.repository.HeartRate
import com.cyrirel.sleep.voicerecord.SaveVoiceRecordRequest
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import java.io.File

/**
 * A night as the app stores it: a user with a 23:00-07:00 schedule, written through the app's own DAOs and
 * repositories on the app's database file, before the screen under test opens.
 */
class Night(private val context: Context, val date: LocalDate = LocalDate.now().minusDays(1)) {

    private val preferences = SleepBoosterPreferences(context)
    val database: AppDatabase = DatabaseProvider(7).createDatabase(context, DeviceInfo(context, preferences), preferences)
    val voiceRepository = RecordsRepository(database.voiceRecordDao, Clock.systemDefaultZone(), preferences, VoiceCallbackStub())

    /** The phone has a back camera with a flash, which the heart-rate measure needs. */
    fun camera() = apply {
        org.robolectric.Shadows.shadowOf(context.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true)
        org.robolectric.Shadows.shadowOf(context.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_FLASH, true)
    }

    fun <T : Any> offMain(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    fun at(day: LocalDate, hour: Int, minute: Int = 0): LocalDateTime = day.atTime(hour, minute)

    private fun offset(time: LocalDateTime): OffsetDateTime = time.atZone(ZoneId.systemDefault()).toOffsetDateTime()

    fun user() = apply {
        offMain {
            database.userDao.insertUser(
                UserEntity(1, true, emptyList(), null, "23:00", OffsetDateTime.now(), "07:00", null, true, null)
            )
        }
    }

    fun sleep() = apply {
        offMain {
            database.sleepRecordDao.insertSleepRecord(
                SleepRecordEntity(startTime = offset(at(date, 23)), endTime = offset(at(date.plusDays(1), 7)))
            )
        }
    }

    /** A voice record the booster service would save: its file in the app's storage and its row. */
    fun voice(start: LocalDateTime = at(date, 23, 30), durationMs: Long = 5_000): File {
        val file = File(context.filesDir, "voice-${start.toLocalDate()}-${start.hour}${start.minute}.m4a").apply { writeBytes(ByteArray(64)) }
        voiceRepository.saveDateNote(SaveVoiceRecordRequest(start, file, durationMs, 1_000, listOf(0.2f, 0.8f, 0.4f)))
            .subscribeOn(Schedulers.io()).blockingAwait()
        return file
    }

    fun heartRate(bpm: Int) = apply {
        DatabaseSleepRepository(database.heartRateDao, DeviceInfo(context, preferences))
            .saveHeartRate(HeartRate(OffsetDateTime.now(), bpm)).subscribeOn(Schedulers.io()).blockingAwait()
    }
}
