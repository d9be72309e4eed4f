/*
 * One day of the calendar week strip, flagged with whether data exists for it.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import org.threeten.bp.LocalDate

data class HighlightDay(val date: LocalDate, val hasData: Boolean)
