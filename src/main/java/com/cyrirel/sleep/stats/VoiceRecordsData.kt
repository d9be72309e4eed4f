/*
 * Collects one day's voice records with subscription state, tracking flag, storage days, storage
 * pane and the start times of neighbouring days.
 */
package com.cyrirel.sleep.stats

import com.cyrirel.sleep.highlights.model.VoiceStoragePane
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.voicerecord.VoiceRecordsDay
import org.threeten.bp.LocalDateTime

/**
 * prevDayStart and nextDayStart are nullable, so either neighbouring day may be absent.
 */
data class VoiceRecordsData(
    val subscriptionState: SubscriptionState,
    val voiceTrackingEnabled: Boolean,
    val voiceStorageDays: Int,
    val day: VoiceRecordsDay,
    val prevDayStart: LocalDateTime?,
    val nextDayStart: LocalDateTime?,
    val voiceStoragePane: VoiceStoragePane
)
