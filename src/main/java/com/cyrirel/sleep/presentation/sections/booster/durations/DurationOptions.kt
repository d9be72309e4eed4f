/*
 * Builds the list of duration choices; when prepend is true, a value of 1 is placed before the
 * fixed base values.
 */
package com.cyrirel.sleep.presentation.sections.booster.durations

class DurationOptions(private val prepend: Boolean) {
    val durations: List<Long>
        get() {
            val base = listOf<Long>(
                15, 30, 60, 120, 180, 240, 300, 360, 420, 480,
                540, 600
            )
            return if (prepend) listOf<Long>(1) + base else base
        }
}
