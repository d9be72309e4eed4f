/*
 * Child of MeditationsComponent that injects the meditation favorites and list fragments with the
 * Int index held by the IndexHolder it was created with.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.favorites.FavoritesFragment
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListFragment

@Subcomponent(modules = [IndexHolder::class])
interface MeditationSubcomponent {
    fun injectMeditationItem(target: FavoritesFragment)
    fun injectMeditationPlayer(target: MeditationListFragment)
}
