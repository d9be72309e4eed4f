/*
 * Screen-scoped Dagger subcomponent that injects MeditationsActivity from BoostServiceModule and
 * the MeditationSource, and opens per-index child injectors.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.module.BoostServiceModule
import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationsActivity

@ScreenScope
@Subcomponent(modules = [BoostServiceModule::class, MeditationSourceHolder::class])
interface MeditationsComponent {
    fun injectMeditations(target: MeditationsActivity)
    /**
     * Each call makes a new child bound to one index, and that child also sees this component's
     * bindings.
     */
    fun getMeditationSubcomponent(indexHolder: IndexHolder): MeditationSubcomponent
}
