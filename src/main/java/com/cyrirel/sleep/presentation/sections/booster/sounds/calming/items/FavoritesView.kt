/*
 * The presenter uses this to push a tab's sound list to its screen.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items

import com.cyrirel.sleep.ui.base.MvpView

interface FavoritesView : MvpView {

    fun showSounds(list: List<CalmingSoundVM>)

}
