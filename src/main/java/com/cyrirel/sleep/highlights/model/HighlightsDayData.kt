/*
 * Groups a start date with the voice and sleep highlight data for it.
 */
package com.cyrirel.sleep.highlights.model

import org.threeten.bp.LocalDate

data class HighlightsDayData(
        val startDate: LocalDate,
        val recordsData: VoiceHighlightsData,
        val sleepHighlightsData: SleepHighlightsData)
