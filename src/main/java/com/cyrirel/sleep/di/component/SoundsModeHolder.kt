package com.cyrirel.sleep.di.component

import dagger.Module
import dagger.Provides
import com.cyrirel.sleep.billing.BoosterProduct
import com.cyrirel.sleep.presentation.sections.booster.sounds.subscription.UnlockSource

@Module
class SoundsModeHolder(@get:Provides val source: UnlockSource) {
    // Maps the unlock source to the lifetime booster product that unlocks it
    @Provides
    fun getSoundsPlayMode(): BoosterProduct = when (source) {
        // The when has no else branch, so a new UnlockSource case will not compile until it is
        // mapped here.
        UnlockSource.Meditation -> BoosterProduct.LifetimeBooster.MeditBooster
        UnlockSource.CalmingSound -> BoosterProduct.LifetimeBooster.SoundsBooster
    }
}
