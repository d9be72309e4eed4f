package com.cyrirel.sleep.presentation.sections.morning.inspiration

/**
 * Implementations return a read-only list; callers copy before modifying.
 */
interface InspirationQuotesSource {

    /**
     * @return read only list of [InspirationQuote]
     */
    fun getQuotes():List<InspirationQuote>

}
