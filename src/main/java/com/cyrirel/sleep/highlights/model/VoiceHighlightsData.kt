/*
 * Combines subscription state, whether voice tracking is on, a storage-day count, a day of voice
 * records and the storage pane state.
 */
package com.cyrirel.sleep.highlights.model

import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.voicerecord.VoiceRecordsDay

data class VoiceHighlightsData(val subscriptionState: SubscriptionState,
                               val voiceTrackingEnabled: Boolean,
                               val voiceStorageDays: Int,
                               val day: VoiceRecordsDay,
                               val voiceStoragePane: VoiceStoragePane)
