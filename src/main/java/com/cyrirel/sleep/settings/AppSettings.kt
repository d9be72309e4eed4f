/*
 * Read-only app and device values; pushToken and advertisingId may be null.
 */
package com.cyrirel.sleep.settings

import java.util.Locale

interface AppSettings {
    val versionName: String
    val locale: Locale
    val pushToken: String?
    val hasFlash: Boolean
    val advertisingId: String?

    val osVersion: String
    val timeZoneId: String
    val installId: String
    val hasCamera: Boolean
    val appVersion: String
}
