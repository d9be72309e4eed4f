/*
 * Dagger subcomponent that injects the calming-sounds item and favorites fragments, handing both
 * the Int bound by IntValueHolder.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.favorites.FavoriteSoundsFragment
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingItemsFragment

/**
 * IntValueHolder has no no-argument constructor, so whoever creates this subcomponent must pass in
 * an instance that carries the Int.
 */
@Subcomponent(modules = [IntValueHolder::class])
interface CalmingSoundsInjector {
    fun injectCalmingSoundsItem(target: CalmingItemsFragment)
    fun injectCalmingSoundsPlayer(target: FavoriteSoundsFragment)
}
