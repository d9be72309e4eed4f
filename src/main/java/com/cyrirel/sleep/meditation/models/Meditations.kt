/*
 * Helpers that flatten tabs into a list of meditations with no duplicate keys, and that find one
 * by key, falling back to the first free item.
 */
package com.cyrirel.sleep.meditation.models

/**
 * On an empty list this throws, because last() has nothing to return.
 */
fun List<Meditation>.default() = find { !it.isPremium } ?: last()

fun List<Meditation>.getOrDefault(key: MeditationKey): Meditation {
    return find { it.key == key } ?: default()
}

/**
 * Any item that is not a category is cast to Meditation, and distinctBy keeps the first item seen
 * for each key.
 */
fun List<MeditationSoundsTab>.meditables(): List<Meditation> {
    return flatMap { tab ->
        tab.items.flatMap { item ->
            when (item) {
                is MeditationCategory -> item.meditations
                else -> listOf(item as Meditation)
            }
        }
    }.distinctBy { it.key }
}
