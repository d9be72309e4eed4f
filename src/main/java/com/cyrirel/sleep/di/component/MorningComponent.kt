/*
 * Dagger subcomponent for the morning flow. It injects MorningActivity and its sound-feedback and
 * animation fragments, and it provides the QualityPresenter that SleepQualityFactory builds.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.morning.animation.analytics.SoundFeedbackFragment
import com.cyrirel.sleep.presentation.sections.morning.animation.view.AnimationFragment
import com.cyrirel.sleep.presentation.sections.morning.quality.MorningActivity

/**
 * SleepQualityFactory needs a QualitySource, so the creator must pass an instance.
 */
@Subcomponent(modules = [SleepQualityFactory::class])
interface MorningComponent {
    fun injectMorningActivity(target: MorningActivity)
    fun injectMorningPlayer(target: SoundFeedbackFragment)
    fun injectMorningItem(target: AnimationFragment)
}
