/*
 * Dagger subcomponent that injects UnlockSoundsDialog. SoundsModeHolder turns the UnlockSource
 * into a BoosterProduct, for example Meditation maps to MeditBooster.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.booster.sounds.subscription.UnlockSoundsDialog

@Subcomponent(modules = [SoundsModeHolder::class])
interface SoundsSectionInjector {
    fun injectSoundsSection(target: UnlockSoundsDialog)
}
