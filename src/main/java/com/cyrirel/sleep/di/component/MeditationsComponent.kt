package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationsActivity

interface MeditationsComponent {
    fun injectMeditations(target: MeditationsActivity)
    fun getMeditationSubcomponent(indexHolder: IndexHolder): MeditationSubcomponent
}
