package com.cyrirel.sleep.database.content

data class SoundEntitiesWrapper(
    val sleepSounds: List<SleepSoundEntity> = ArrayList(),
    val meditations: List<MeditationSoundEntity> = ArrayList(),
    val stories: List<StorySoundEntity> = ArrayList(),
    val tabs: List<TabEntity> = ArrayList(),
    val categories: List<CategoryEntity> = ArrayList(),
    val tabItemCross: List<TabItemCrossEntity> = ArrayList(),
    val categorySoundCross: List<CategorySoundCrossEntity> = ArrayList()
)
