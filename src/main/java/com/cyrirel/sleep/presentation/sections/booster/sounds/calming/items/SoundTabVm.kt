/*
 * Holds one tab's title and the sound entries shown under it.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items

data class CalmingSoundOption(
    val title: String,
    val items: List<CalmingSoundVM>
)
