/*
 * Builds "voice_tracking_files_deleted"; the caller passes the count already formatted as a
 * String, and it goes under "files_quantity".
 */
package com.cyrirel.sleep.analytics.tracking

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class VoiceTrackingFilesDeletedEvent(val filesQuantity: String) : AnalyticsEvent(
    "tracking_stats",
    "",
    "voice_tracking_files_deleted",
    mapOf("files_quantity" to filesQuantity)
)
