/*
 * One sleep sound with its display text and flags; as a SleepSoundItem it can sit directly in a
 * tab's items.
 */
package com.cyrirel.sleep.meditation.models

data class SleepSound(
    val id: Long,
    val url: String,
    val title: String,
    val image: String,
    val description: String,
    val isPremium: Boolean,
    val isFavorite: Boolean,
    val isNew: Boolean,
    val availableOffline: Boolean
) : SleepSoundItem {
    /**
     * A shared sentinel; data-class equality lets a sound be compared against it.
     */
    companion object {
        // no sound chosen yet
        val Empty = SleepSound(-1L, "", "", "", "", false, false, false, false)
    }
}
