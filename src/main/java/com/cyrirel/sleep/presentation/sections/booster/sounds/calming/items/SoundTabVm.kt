package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items

data class SoundTabVm(
    val title: String,
    val items: List<CalmingSoundVM>
)
