package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.favorites.FavoriteSoundsFragment
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingItemsFragment

interface CalmingSoundsInjector {
    fun injectCalmingSoundsItem(target: CalmingItemsFragment)
    fun injectCalmingSoundsPlayer(target: FavoriteSoundsFragment)
}
