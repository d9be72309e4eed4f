/*
 * Backs the SettingsStore interface with a private SharedPreferences file named
 * "SleepBoosterPreference". Each property reads its own key, with a fixed default when that key
 * was never written. Each setter writes the value back through androidx edit, which applies
 * changes asynchronously. A few keys can only be written, through set functions, and a few can
 * only be read, through vals. The file is opened lazily on first access, and clear() resets every
 * key in it at once.
 */
package com.cyrirel.sleep.common

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.meditation.models.MeditationSoundLevel

class SleepBoosterPreferences(private val context: Context) : SettingsStore {

    /**
     * The file is opened on the first property access, not at construction. Kotlin's default lazy
     * is synchronized, so concurrent first reads share one instance.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("SleepBoosterPreference", Context.MODE_PRIVATE)
    }

    /**
     * The key strings are the stored contract. Renaming a key makes existing installs fall back to
     * the default, here 0.
     */
    override var reviewHandledRituals: Int
        get() = preferences.getInt("reviewHandledRituals", 0)
        set(value) {
            // edit without commit = true uses apply. A get on this instance right after sees the
            // new value at once, and the disk write finishes in the background.
            preferences.edit { putInt("reviewHandledRituals", value) }
        }

    /**
     * Reads false until a setter has written true.
     */
    override var termsAccepted: Boolean
        get() = preferences.getBoolean("termsAccepted", false)
        set(value) {
            preferences.edit { putBoolean("termsAccepted", value) }
        }

    override var appStartCount: Int
        get() = preferences.getInt("app_start_count", 0)
        set(value) {
            preferences.edit { putInt("app_start_count", value) }
        }

    override var boosterSessions: Int
        get() = preferences.getInt("booster_sessions", 0)
        set(value) {
            preferences.edit { putInt("booster_sessions", value) }
        }

    /**
     * Stored as a Long under "booster_time"; userId below reads the same value.
     */
    override var boosterTime: Long
        get() = preferences.getLong("booster_time", 0)
        set(value) {
            preferences.edit {
                putLong("booster_time", value)
            }
        }

    /**
     * Both discount timestamps are Longs defaulting to 0. Each key must always be written and read
     * with the same type, or SharedPreferences throws ClassCastException on read.
     */
    override var discount80Time: Long
        get() = preferences.getLong("discount_80_time", 0)
        set(value) {
            preferences.edit { putLong("discount_80_time", value) }
        }

    override var discount90Time: Long
        get() = preferences.getLong("discount_90_time", 0)
        set(value) {
            preferences.edit { putLong("discount_90_time", value) }
        }

    override var conversionSent: Boolean
        get() = preferences.getBoolean("conversion_sent", false)
        set(value) {
            preferences.edit { putBoolean("conversion_sent", value) }
        }

    /**
     * This class has no setter for this key, so it reads -1 unless the key is written through
     * another editor of the same file.
     */
    override val currentMeditationId: Long
        get() = preferences.getLong("current_meditation_id", -1)

    override var discountEndTime: Long
        get() = preferences.getLong("discount_end_time", 0)
        set(value) {
            preferences.edit { putLong("discount_end_time", value) }
        }

    override var gadgetBought: Boolean
        get() = preferences.getBoolean("gadgetBought", false)
        set(value) {
            preferences.edit { putBoolean("gadgetBought", value) }
        }

    override var gadgetHighlightsSessions: Int
        get() = preferences.getInt("gadgetHighlightsSessions", 0)
        set(value) {
            preferences.edit { putInt("gadgetHighlightsSessions", value) }
        }

    override var gadgetHighlightsLastSession: Int
        get() = preferences.getInt("gadgetHighlightsLastSession", 0)
        set(value) {
            preferences.edit { putInt("gadgetHighlightsLastSession", value) }
        }

    override var gadgetSaleCount: Int
        get() = preferences.getInt("gadgetSaleCount", 0)
        set(value) {
            preferences.edit { putInt("gadgetSaleCount", value) }
        }

    override var inspirationIndex: Int
        get() = preferences.getInt("current_inspiration_index", 0)
        set(value) {
            preferences.edit {
                putInt("current_inspiration_index", value)
            }
        }

    override var refreshTipCount: Int
        get() = preferences.getInt("refreshTipCount", 0)
        set(value) {
            preferences.edit {
                putInt("refreshTipCount", value)
            }
        }

    /**
     * The default is MeditationSoundLevel.FIRST.id. Like currentMeditationId it is read-only here.
     */
    override val meditationNarrator: Int
        get() = preferences.getInt(
            "meditationNarrator",
            MeditationSoundLevel.FIRST.id
        )

    override var tipsMainSessions: Int
        get() = preferences.getInt("tipsMainSessions", 0)
        set(value) {
            preferences.edit { putInt("tipsMainSessions", value) }
        }

    /**
     * The property name and the key differ, so renaming the property alone does not touch stored
     * data.
     */
    override var calmingVisibility: Boolean
        get() = preferences.getBoolean("calming_enabled", false)
        set(value) {
            preferences.edit { putBoolean("calming_enabled", value) }
        }

    override var deepLinkLifetime: Boolean
        get() = preferences.getBoolean("deepLinkLifetime", false)
        set(value) {
            preferences.edit {
                putBoolean("deepLinkLifetime", value)
            }
        }

    override var showAuthOnStart: Boolean
        get() = preferences.getBoolean("showAuthOnStart", false)
        set(value) {
            preferences.edit { putBoolean("showAuthOnStart", value) }
        }

    /**
     * Meditation, breathing and voice-tracking visibility default to true, unlike most flags here,
     * so a fresh install shows them.
     */
    override var meditationVisibility: Boolean
        get() = preferences.getBoolean("meditation_enabled", true)
        set(value) {
            preferences.edit { putBoolean("meditation_enabled", value) }
        }

    override var breathingVisibility: Boolean
        get() = preferences.getBoolean("breathing_enabled", true)
        set(value) {
            preferences.edit { putBoolean("breathing_enabled", value) }
        }

    override var voiceTrackingVisibility: Boolean
        get() = preferences.getBoolean("voice_tracking_enabled", true)
        set(value) {
            preferences.edit { putBoolean("voice_tracking_enabled", value) }
        }

    override var showEventsLabel: Boolean
        get() = preferences.getBoolean("show_events_label", false)
        set(value) {
            preferences.edit { putBoolean("show_events_label", value) }
        }

    /**
     * The value is written only; this class exposes no getter for "feedback_left".
     */
    override fun setFeedbackLeft(value: Boolean) {
        preferences.edit { putBoolean("feedback_left", value) }
    }

    override fun setGuideShown(value: Boolean) {
        preferences.edit { putBoolean("guideShown", value) }
    }

    override var directRateSkipCount: Int
        get() = preferences.getInt("directRateSkipCount", 0)
        set(value) {
            preferences.edit { putInt("directRateSkipCount", value) }
        }

    override var hasNewEvents: Boolean
        get() = preferences.getBoolean("has_new_events", false)
        set(value) {
            preferences.edit { putBoolean("has_new_events", value) }
        }

    override var eventsLabelShown: Boolean
        get() = preferences.getBoolean("events_label_shown", false)
        set(value) {
            preferences.edit { putBoolean("events_label_shown", value) }
        }

    override var ritualPulsingClicked: Boolean
        get() = preferences.getBoolean("ritual_pulsing_clicked", false)
        set(value) {
            preferences.edit { putBoolean("ritual_pulsing_clicked", value) }
        }

    override var smartAlarmInfoClicked: Boolean
        get() = preferences.getBoolean("smartAlarmInfoClicked", false)
        set(value) {
            preferences.edit { putBoolean("smartAlarmInfoClicked", value) }
        }

    override var hrInstructionCount: Int
        get() = preferences.getInt("hrInstructionCount", 0)
        set(value) {
            preferences.edit { putInt("hrInstructionCount", value) }
        }

    override var breathingToastCount: Int
        get() = preferences.getInt("breathingToastCount", 0)
        set(value) {
            preferences.edit { putInt("breathingToastCount", value) }
        }

    /**
     * This session marker is a Long, while the gadget, voice-storage and alarm-tip last-session
     * markers are Ints. Each must keep its own type.
     */
    override var breathingToastSession: Long
        get() = preferences.getLong("breathingToastSession", 0)
        set(value) {
            preferences.edit { putLong("breathingToastSession", value) }
        }

    override var breathingToastInteracted: Boolean
        get() = preferences.getBoolean("breathingToastInteracted", false)
        set(value) {
            preferences.edit { putBoolean("breathingToastInteracted", value) }
        }

    override var breathingVoiceEnabled: Boolean
        get() = preferences.getBoolean("breathingVoiceEnabled", true)
        set(value) {
            preferences.edit { putBoolean("breathingVoiceEnabled", value) }
        }

    override var voiceStorageShownSessions: Int
        get() = preferences.getInt("voiceStorageShownSessions", 0)
        set(value) {
            preferences.edit { putInt("voiceStorageShownSessions", value) }
        }

    override var voiceStorageLastSession: Int
        get() = preferences.getInt("voiceStorageLastSession", 0)
        set(value) {
            preferences.edit { putInt("voiceStorageLastSession", value) }
        }

    override var voiceStorageInteracted: Boolean
        get() = preferences.getBoolean("voiceStorageInteracted", false)
        set(value) {
            preferences.edit { putBoolean("voiceStorageInteracted", value) }
        }

    /**
     * Defaults to 7 when the key is absent, including after clear().
     */
    override var voiceRecordsLifeDays: Int
        get() = preferences.getInt("voiceRecordsLifeDays", 7)
        set(value) {
            preferences.edit { putInt("voiceRecordsLifeDays", value) }
        }

    override var alarmTipShownSessions: Int
        get() = preferences.getInt("alarmTipShownSessions", 0)
        set(value) {
            preferences.edit { putInt("alarmTipShownSessions", value) }
        }

    override var alarmTipLastSession: Int
        get() = preferences.getInt("alarmTipLastSession", 0)
        set(value) {
            preferences.edit { putInt("alarmTipLastSession", value) }
        }

    override var trackingToasterCount: Int
        get() = preferences.getInt("trackingToasterCount", 0)
        set(value) {
            preferences.edit { putInt("trackingToasterCount", value) }
        }

    /**
     * Defaults to null. Writing null with putString removes the key, so the next read returns null
     * again.
     */
    override var startVersion: String?
        get() = preferences.getString("startVersion", null)
        set(value) {
            preferences.edit { putString("startVersion", value) }
        }

    /**
     * The three version and migration flags are write-only in this class, like setFeedbackLeft and
     * setGuideShown.
     */
    override fun setAppVersionFlag(value: Boolean) {
        preferences.edit { putBoolean("appVersionFlag", value) }
    }

    override fun setMigrationFlag(value: Boolean) {
        preferences.edit { putBoolean("migrationFlag", value) }
    }

    override fun setOldVersionFlag(value: Boolean) {
        preferences.edit { putBoolean("oldVersionFlag", value) }
    }

    /**
     * Removes every key in this file only. Each property then reads its default again: counters go
     * back to 0, voiceRecordsLifeDays to 7, and meditationVisibility to true.
     */
    override fun clear() {
        preferences.edit { clear() }
    }

    override var soundChoiceMade: Boolean
        get() = preferences.getBoolean("soundChoiceMade", false)
        set(value) {
            preferences.edit { putBoolean("soundChoiceMade", value) }
        }

    override var soundEnabled: Boolean
        get() = preferences.getBoolean("soundEnabled", true)
        set(value) {
            preferences.edit { putBoolean("soundEnabled", value) }
        }

    override var stepSoundHintCount: Int
        get() = preferences.getInt("stepSoundHintCount", 0)
        set(value) {
            preferences.edit { putInt("stepSoundHintCount", value) }
        }

    /**
     * Returns the stored boosterTime, so setting boosterTime to 42 makes userId read 42; both read
     * 0 when unset.
     */
    override val userId: Long
        get() = boosterTime

    /**
     * Defaults to false until set.
     */
    override var boosterShouldBeLaunched: Boolean
        get() = preferences.getBoolean("boosterShouldBeLaunched", false)
        set(value) {
            preferences.edit { putBoolean("boosterShouldBeLaunched", value) }
        }
}
