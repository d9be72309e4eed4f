package com.cyrirel.sleep.util.common.settings

interface SettingsSnapshot {

    val appSessions: Int

    var ritualSessions: Int

    var surveyShown: Boolean

    fun clear()

    var skipCount: Int
}
