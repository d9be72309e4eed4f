package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.booster.sounds.subscription.UnlockSoundsDialog

interface SoundsSectionInjector {
    fun injectSoundsSection(target: UnlockSoundsDialog)
}
