package com.cyrirel.sleep.highlights.model

import org.threeten.bp.Duration
import org.threeten.bp.LocalTime

data class SleepHighlightsData(val fallAsleep: LocalTime?,
                               val wokeUp: LocalTime?,
                               val sleepDuration: Duration?,
                               val sleepDebt: Duration?)
