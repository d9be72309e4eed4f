/*
 * Pairs a bar kind with its value for the voice histogram.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice

data class HistogramEntry(
    val type: EntryType,
    val value: Float
)
