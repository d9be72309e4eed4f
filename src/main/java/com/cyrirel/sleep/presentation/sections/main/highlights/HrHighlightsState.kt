/*
 * Heart-rate section state: hidden when heart rate is unsupported, empty when it is supported but
 * there is no latest reading, and otherwise content that wraps the data.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.data.repository.HeartRateData

sealed class HrHighlightsState {

    object HrHidden : HrHighlightsState()
    object HrEmpty : HrHighlightsState()

    data class HrContent(val data: HeartRateData) : HrHighlightsState()

    companion object factory {
        fun create(data: HeartRateData): HrHighlightsState {
            // Support is checked first, so unsupported data is hidden even when it has a latest
            // reading.
            return when {
                !data.hrSupported -> HrHidden
                data.latest != null -> HrContent(data)
                else -> HrEmpty
            }
        }
    }
}
