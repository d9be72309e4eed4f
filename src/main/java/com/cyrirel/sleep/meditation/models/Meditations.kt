package com.cyrirel.sleep.meditation.models

fun List<Meditable>.default() = find { !it.isPremium } ?: last()

fun List<Meditable>.getOrDefault(key: MeditationKey): Meditable {
    return find { it.key == key } ?: default()
}

fun List<MeditationSoundsTab>.meditables(): List<Meditable> {
    return flatMap { tab ->
        tab.items.flatMap { item ->
            when (item) {
                is MeditationCategory -> item.meditations
                else -> listOf(item as Meditable)
            }
        }
    }.distinctBy { it.key }
}
