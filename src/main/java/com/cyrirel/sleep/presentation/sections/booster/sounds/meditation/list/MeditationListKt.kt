package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list

import com.cyrirel.sleep.meditation.models.MeditationKey
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationsState
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem.Category
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem.Item

fun MeditationTabVm.distinctSounds(): List<Item> {
    return flatMapItems(items).filterIsInstance<Item>().distinctBy { it.sound.key }
}
fun List<MeditationTabVm>.favorites(): List<Item> {
    val all = flatMap { it.sounds() }
    val sounds = all.distinctBy { it.sound.key }.filter { it.isFavorite }
    return sounds
}

fun MeditationTabVm.sounds(): List<Item> {
    return flatMapItems(items).filterIsInstance<Item>()
}

// An expanded category is followed by its sounds; everything else stays as a single entry.
fun List<MeditationListItem>.flatMapItems(): List<MeditationListItem> {
    val list = mutableListOf<MeditationListItem>()
    forEach {
        val category = it as? Category
        val flatList = if (category != null && category.expanded) {
            listOf(category) + category.sounds
        } else {
            listOf(it)
        }
        list.addAll(flatList)
    }
    return list
}

private fun flatMapItems(items: List<MeditationListItem>): List<MeditationListItem> = items.flatMapItems()

fun MeditationsState.soundItem(key: MeditationKey): Item {
    return tabs.asSequence()
        .map { tab -> tab.sounds() }
        .flatten()
        .first { sound -> sound.sound.key == key }
}
