/*
 * Named group of sounds that can sit beside single sounds in a tab.
 */
package com.cyrirel.sleep.meditation.models

data class SleepSoundCategory(
    val id: Long,
    val title: String,
    val sounds: List<SleepSound>
) : SleepSoundItem
