package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.billing.BoosterProduct
import com.cyrirel.sleep.presentation.sections.booster.sounds.subscription.UnlockSource

class SoundsModeHolder(val source: UnlockSource) {
    // Maps the unlock source to the lifetime booster product that unlocks it
    fun getSoundsPlayMode(): BoosterProduct = when (source) {
        UnlockSource.Meditation -> BoosterProduct.LifetimeBooster.MeditBooster
        UnlockSource.CalmingSound -> BoosterProduct.LifetimeBooster.SoundsBooster
    }
}
