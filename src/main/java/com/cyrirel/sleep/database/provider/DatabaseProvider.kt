/*
 * Supplies the app's Room database and a time formatter to Dagger. createDatabase builds one
 * database and registers the whole chain of schema migrations, some of them built from settings
 * that are read at that moment. Room then picks which migrations to run from the database's stored
 * version. createTimeFormatter hands out a 24-hour formatter on each injection.
 */
package com.cyrirel.sleep.database.provider

import android.content.Context
import androidx.room.Room
import com.cyrirel.sleep.database.AppDatabase
import com.cyrirel.sleep.database.migrations.*
import com.cyrirel.sleep.settings.AppSettings
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.util.common.settings.VersionComparator
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * appVersion is supplied when the module is constructed, and it is passed only to
 * TechTrialDaysMigration.
 */
@Module
class DatabaseProvider(private val appVersion: Int) {

    /**
     * Singleton scope gives one database per component. Preference values handed to migrations,
     * such as appStartCount > 0, are read once when this method runs, not when the migration
     * itself executes.
     */
    @Singleton
    @Provides
    fun createDatabase(
        context: Context,
        deviceManager: AppSettings,
        preferences: SettingsStore
    ): AppDatabase {
        // applicationContext keeps the database from holding on to a shorter-lived Context. Room
        // chooses migrations by their start and end versions and chains them from the stored
        // version to the current one, so list order does not matter. If no chain exists,
        // fallbackToDestructiveMigration drops and recreates every table, and all their data is
        // lost.
        return Room.databaseBuilder(
            context.applicationContext,
            AppDatabase::class.java, "cyrirel.db"
        )
            .addMigrations(
                DeviceTimeZoneMigration(deviceManager.timeZoneId),
                UserTechTrialMigration(),
                CreateMeditationSoundTableMigration(),
                TechTrialDaysMigration(appVersion),
                AlarmSmartTimeMigration(),
                InsightTablesMigration(),
                UserTimeFormatMigration(),
                MeditationSoundTitleMigration(),
                MeditationTablesMigration(),
                Migration10To11(),
                Migration11To12(),
                Migration12To13(),
                Migration13To14(),
                Migration14To15(),
                Migration15To16(),
                Migration16To17(),
                AlarmTablesMigration(),
                AddVoiceRecordDeletedColumnMigration(),
                AddVoiceRecordHistogramColumnsMigration(),
                RebuildSoundAndVoiceTablesMigration(),
                AlarmEntityMigration(true),
                CreateNewFeatureTableMigration(),
                AppVersionMigration(preferences),
                AddGadgetEntityMigration(),
                MeditationSoundResetMigration(),
                MeditationSoundImageMigration(),
                BreathingSettingsMigration(),
                PreferencesVersionMigration(preferences),
                SleepSoundIsNewMigration(),
                PreferencesFlagMigration(preferences),
                Migration31To32(preferences),
                Migration32To33(),
                Migration33To34(),
                Migration34To35(),
                Migration35To36(),
                Migration36To37(),
                Migration37To38(preferences.appStartCount > 0),
                Migration38To39(),
                Migration39To40(),
                RitualSessionTimeMigration(),
                SeedNewFeatureFlagsMigration(),
                CreateHeartRateResultTableMigration(),
                DropLegacyTablesMigration(),
                AddRitualSessionDurationColumnMigration(),
                VersionGatedPreferenceMigration(
                    preferences = preferences,
                    versionComparator = VersionComparator()
                ),
                AddDeviceEmailColumnMigration()
            )
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * This provider is unscoped, so each injection gets a new formatter. It prints 18:05 as 18:05
     * and 9:05 as 09:05, with Locale.US fixing the digits used.
     */
    @Provides
    fun createTimeFormatter(): DateTimeFormatter {
        return DateTimeFormatter.ofPattern(
            "HH:mm",
            Locale.US
        )
    }
}
