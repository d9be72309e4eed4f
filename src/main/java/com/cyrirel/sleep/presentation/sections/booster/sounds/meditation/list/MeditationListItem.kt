package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list

import com.cyrirel.sleep.meditation.models.Meditation
import com.cyrirel.sleep.meditation.models.MeditationSoundLevel

sealed class MeditationListItem {

    data class Category(
        val id: Long,
        val title: String,
        val expanded: Boolean,
        val isFirst: Boolean,
        val isLast: Boolean,
        val sounds: List<Item>
    ) : MeditationListItem()

    data class Item(
        val sound: Meditation,
        val title: String,
        val body: String,
        val isChecked: Boolean,
        val isLocked: Boolean,
        val isFavorite: Boolean,
        val isNew: Boolean,
        val image: String,
        val duration: Long,
        val narrator: MeditationSoundLevel,
        val availableOffline: Boolean
    ) : MeditationListItem()
}
