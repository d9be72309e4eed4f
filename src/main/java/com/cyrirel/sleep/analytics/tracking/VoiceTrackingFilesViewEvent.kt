/*
 * Builds "voice_tracking_files_view", passing "tracking_stats" as both the first and second
 * arguments; it uses the same four snake_case keys as the send event and differs from it only in
 * the event name.
 */
package com.cyrirel.sleep.analytics.tracking

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class VoiceTrackingFilesViewEvent(
    val filesQuantity: String,
    val chunksQuantity: String,
    val recordingsLength: String,
    val filesShifted: String
) : AnalyticsEvent(
    "tracking_stats",
    "tracking_stats",
    "voice_tracking_files_view",
    mapOf(
        "files_quantity" to filesQuantity,
        "chunks_quantity" to chunksQuantity,
        "recordings_length" to recordingsLength,
        "files_shifted" to filesShifted
    )
)
