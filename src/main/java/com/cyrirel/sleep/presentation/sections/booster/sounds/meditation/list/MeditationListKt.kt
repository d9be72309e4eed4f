/*
 * Flattens meditation list rows and pulls sound rows out of tabs. Every helper goes through
 * flattenItems, so sounds inside collapsed categories are never returned; only top-level sounds
 * and those of expanded categories are seen.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list

import com.cyrirel.sleep.meditation.models.MeditationKey
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationsState
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem.SoundCategory
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem.SoundItem

/**
 * Same rows as sounds(), keeping only the first row for each meditation key.
 */
fun MeditationTabVm.distinctSounds(): List<SoundItem> {
    return flattenItems(items).filterIsInstance<SoundItem>().distinctBy { it.sound.key }
}
/**
 * Deduplicates across all tabs before filtering, so a sound on two tabs appears once and its first
 * occurrence's isFavorite decides.
 */
fun List<MeditationTabVm>.favoriteSounds(): List<SoundItem> {
    val all = flatMap { it.sounds() }
    val sounds = all.distinctBy { it.sound.key }.filter { it.isFavorite }
    return sounds
}

fun MeditationTabVm.sounds(): List<SoundItem> {
    return flattenItems(items).filterIsInstance<SoundItem>()
}

// An expanded category is followed by its sounds; everything else stays as a single entry.
fun List<MeditationListItem>.flattenItems(): List<MeditationListItem> {
    val list = mutableListOf<MeditationListItem>()
    forEach {
        val category = it as? SoundCategory
        // Example: [A expanded with s1, s2; B collapsed] becomes [A, s1, s2, B].
        val flatList = if (category != null && category.expanded) {
            listOf(category) + category.sounds
        } else {
            listOf(it)
        }
        list.addAll(flatList)
    }
    return list
}

/**
 * Renamed on the JVM because this and the extension above would otherwise both compile to
 * flattenItems(List).
 */
@JvmName("flattenItemList")
fun flattenItems(items: List<MeditationListItem>): List<MeditationListItem> = items.flattenItems()

/**
 * Searches tabs in order and returns the first match; first throws NoSuchElementException when no
 * visible sound has the key.
 */
fun MeditationsState.findSoundItem(key: MeditationKey): SoundItem {
    return tabs.asSequence()
        .map { tab -> tab.sounds() }
        .flatten()
        .first { sound -> sound.sound.key == key }
}
