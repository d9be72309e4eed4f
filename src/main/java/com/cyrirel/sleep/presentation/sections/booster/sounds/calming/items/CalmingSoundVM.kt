/*
 * Rows of a calming-sound list: either a Category header with only an id and title, or an Item
 * describing one sound and its display flags.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items

sealed class CalmingSoundVM {

    data class Category(val id: Long, val title: String) : CalmingSoundVM()
    /**
     * showPlayingPreview is the only field with a default, so every other flag must be given when
     * building an Item.
     */
    data class Item(
        val id: Long,
        val title: String,
        val description: String,
        val url: String,
        val isChecked: Boolean,
        val isLocked: Boolean,
        val isFavorite: Boolean,
        val isPlaying: Boolean,
        val image: String,
        val isNew: Boolean,
        val showPlayingPreview: Boolean = false,
        val availableOffline: Boolean
    ) : CalmingSoundVM() {
        // the playing-preview hint shown on the item
        fun hint(): Boolean = showPlayingPreview
    }

}
