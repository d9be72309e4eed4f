/*
 * Maps a date to the following calendar day, for use as a mapping function.
 */
package com.cyrirel.sleep.schedule

import org.threeten.bp.LocalDate

internal object AddOneDay : (LocalDate) -> LocalDate {

    override fun invoke(it: LocalDate): LocalDate {
        return it.plusDays(1L)
    }

}
