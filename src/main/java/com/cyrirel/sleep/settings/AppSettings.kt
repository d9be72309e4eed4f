package com.cyrirel.sleep.settings

import java.util.Locale

interface AppSettings {
    val languageCode: String
    val locale: Locale
    val countryCode: String
    val isDarkTheme: Boolean
    val timeZoneId: String

    val deviceId: String
    val appVersion: String
    val installId: String
    val isNotificationsEnabled: Boolean
    val userAgent: String
}
