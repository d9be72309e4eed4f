/*
 * A titled group of meditations, which meditables() expands into its contained items.
 */
package com.cyrirel.sleep.meditation.models

data class MeditationCategory(
    val id: Long,
    val title: String,
    val meditations: List<Meditation>
) : MeditationItem
