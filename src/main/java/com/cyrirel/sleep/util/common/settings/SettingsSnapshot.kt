/*
 * Mutable session counters, skip count and survey flag, with a clear call.
 */
package com.cyrirel.sleep.util.common.settings

interface SettingsSnapshot {

    var appSessions: Int

    var ritualSessions: Int

    var surveyShown: Boolean

    fun clear()

    var skipCount: Int
}
