package com.cyrirel.sleep.meditation.models

fun List<SleepSoundsTab>.sleepSounds(): List<SleepSound> {
    // Keeps the first sound seen per id, in tab then item order.
    return flatMap { tab ->
        tab.items.flatMap { item ->
            if (item is SleepSoundCategory) item.sounds else listOf(item as SleepSound)
        }
    }
        .distinctBy { it.id }
}

/**
 * A null or unknown id gives default(). An empty list throws from last().
 */
fun List<SleepSound>.getOrDefault(id: Long?): SleepSound {
    return find { it.id == id } ?: default()
}

// First non-premium sound; falls back to the last one when every sound is premium.
fun List<SleepSound>.default(): SleepSound = firstOrNull { !it.isPremium } ?: last()
