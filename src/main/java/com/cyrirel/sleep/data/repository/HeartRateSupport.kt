/*
 * Reports support as true only when both hasFlash and hasCamera are true.
 */
package com.cyrirel.sleep.data.repository

import com.cyrirel.sleep.settings.AppSettings

fun AppSettings.isHrSupported(): Boolean =
    hasFlash && hasCamera
