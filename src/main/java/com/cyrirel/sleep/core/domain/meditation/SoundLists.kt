package com.cyrirel.sleep.core.domain.meditation

import com.cyrirel.sleep.meditation.models.Meditation
import com.cyrirel.sleep.meditation.models.SleepSound

// First free meditation; falls back to the first one when every meditation is premium.
fun List<Meditation>.findFreeOrFirst(): Meditation = firstOrNull { !it.isPremium } ?: first()

// First premium sound; falls back to the last one when no sound is premium.
fun List<SleepSound>.firstPremiumOrLast(): SleepSound = firstOrNull { it.isPremium } ?: last()
