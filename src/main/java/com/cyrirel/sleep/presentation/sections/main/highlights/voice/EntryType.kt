/*
 * Kinds of histogram bars; HistogramRenderer reads this from each entry's data to pick a paint.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice

enum class EntryType {
    START,
    VOICE,
    SILENCE
}
