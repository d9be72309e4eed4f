/*
 * Titled tab whose items can be sounds or categories, in list order.
 */
package com.cyrirel.sleep.meditation.models

data class SleepSoundsTab(
    val id: Long,
    val title: String,
    val items: List<SleepSoundItem>
)
