/*
 * Dagger subcomponent for the main screen. It injects MainActivity and its alarms, highlights,
 * trends, new-melodies and new-feature fragments, all of which share the one MainState that
 * MainSourceHolder supplies.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.main.MainActivity
import com.cyrirel.sleep.presentation.sections.main.alarms.AlarmsFragment
import com.cyrirel.sleep.presentation.sections.main.highlights.HighlightsFragment
import com.cyrirel.sleep.presentation.sections.main.newfeature.NewFeatureDialogFragment
import com.cyrirel.sleep.presentation.sections.main.newmelodies.NewMelodiesFragment
import com.cyrirel.sleep.presentation.sections.main.trends.TrendsFragment

/**
 * MainSourceHolder needs a MainState instance, so the creator of this subcomponent must pass one
 * in.
 */
@Subcomponent(modules = [MainSourceHolder::class])
interface MainComponent {
    fun injectHighlights(target: HighlightsFragment)
    fun injectMainSection(target: NewMelodiesFragment)
    fun injectTrends(target: TrendsFragment)
    /**
     * Returns a child MainSubcomponent that takes no module instance, so it inherits this
     * component's bindings, including MainState.
     */
    fun getHighlightsSubcomponent(): MainSubcomponent
    fun injectNewFeature(target: NewFeatureDialogFragment)
    fun injectMainActivity(target: MainActivity)
    fun injectMainTab(target: AlarmsFragment)
}
