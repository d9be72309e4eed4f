/*
 * Bundles a list of LocalDate pairs with one HeartRateData value in an immutable data class.
 */
package com.cyrirel.sleep.highlights.model

import com.cyrirel.sleep.data.repository.HeartRateData
import org.threeten.bp.LocalDate

data class HighlightsData(val dates: List<Pair<LocalDate, LocalDate>>,
                          val hrData: HeartRateData)
