/*
 * Stores survey-related session counters and a shown flag for SettingsSnapshot in its own private
 * SharedPreferences file, "SurveyPreference". Reads fall back to 0 or false, and writes go through
 * androidx edit, which applies them asynchronously.
 */
package com.cyrirel.sleep.common

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.cyrirel.sleep.util.common.settings.SettingsSnapshot
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SurveyPreferences @Inject constructor(private val context: Context) : SettingsSnapshot {

    /**
     * A separate file from the one SleepBoosterPreferences uses, so clearing one does not touch
     * the other.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("SurveyPreference", Context.MODE_PRIVATE)
    }

    override var appSessions: Int
        get() = preferences.getInt("appSessions", 0)
        set(value) {
            preferences.edit { putInt("appSessions", value) }
        }

    override var ritualSessions: Int
        get() = preferences.getInt("ritualSessions", 0)
        set(value) {
            preferences.edit { putInt("ritualSessions", value) }
        }

    override var surveyShown: Boolean
        get() = preferences.getBoolean("surveyShown", false)
        set(value) {
            preferences.edit{putBoolean("surveyShown", value)}
        }

    override var skipCount: Int
        get() = preferences.getInt("skipCount", 0)
        set(value) {
            preferences.edit { putInt("skipCount", value) }
        }

    /**
     * Resets all four survey values to 0 or false.
     */
    override fun clear() {
        preferences.edit { clear() }
    }
}
