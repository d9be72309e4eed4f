/*
 * Models the rows of a meditation list: category headers that can be expanded, each carrying its
 * own sound rows, plus rows for single sounds.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list

import com.cyrirel.sleep.meditation.models.Meditation
import com.cyrirel.sleep.meditation.models.MeditationSoundLevel

sealed class MeditationListItem {

    /**
     * A header row; its sounds are shown right after it only when expanded is true, as done by
     * flattenItems.
     */
    data class SoundCategory(
        val id: Long,
        val title: String,
        val expanded: Boolean,
        val isFirst: Boolean,
        val isLast: Boolean,
        val sounds: List<SoundItem>
    ) : MeditationListItem()

    /**
     * One sound row; the wrapped Meditation's key is what rows are deduplicated and looked up by.
     */
    data class SoundItem(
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
