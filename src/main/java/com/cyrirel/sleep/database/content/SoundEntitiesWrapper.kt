/*
 * Bundles mutable lists of every content entity kind, including tabs and both cross-reference
 * tables, so they can be filled and passed around together.
 */
package com.cyrirel.sleep.database.content

/**
 * Each list defaults to a new empty ArrayList, so callers can add to it without creating one
 * first.
 */
data class SoundEntitiesWrapper(
    val sleepSounds: MutableList<SleepSoundEntity> = ArrayList(),
    val meditations: MutableList<MeditationSoundEntity> = ArrayList(),
    val stories: MutableList<StorySoundEntity> = ArrayList(),
    val tabs: MutableList<TabEntity> = ArrayList(),
    val categories: MutableList<CategoryEntity> = ArrayList(),
    val tabItemCross: MutableList<TabItemCrossEntity> = ArrayList(),
    val categorySoundCross: MutableList<CategorySoundCrossEntity> = ArrayList()
)
