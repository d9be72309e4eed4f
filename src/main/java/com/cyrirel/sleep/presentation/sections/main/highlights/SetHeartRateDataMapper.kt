/*
 * Returns the highlights state that withHrData produces for the heart-rate data fixed at
 * construction.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.data.repository.HeartRateData
import io.reactivex.functions.Function

class SetHeartRateDataMapper(private val hrData: HeartRateData): Function<HighlightsState, HighlightsState> {
    override fun apply(state: HighlightsState): HighlightsState {
        return state.withHrData(hrData)
    }
}
