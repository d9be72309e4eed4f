package com.cyrirel.sleep.stats

import com.cyrirel.sleep.highlights.model.VoiceStoragePane
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.voicerecord.VoiceRecordsDay
import l.c.a.g_2

data class VoiceRecordsData(
    val subscriptionState: SubscriptionState,
    val voiceTrackingEnabled: Boolean,
    val voiceStorageDays: Int,
    val day: VoiceRecordsDay,
    val prevDayStart: g_2?,
    val nextDayStart: g_2?,
    val voiceStoragePane: VoiceStoragePane
)
