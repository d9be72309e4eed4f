/*
 * Contract the presenter drives: replace the shown meditation items, or scroll to a position with
 * or without animation.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.favorites

import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem
import com.cyrirel.sleep.ui.base.MvpView

interface FavoritesView : MvpView {
    fun setItems(items: List<MeditationListItem>)
    fun scrollToItem(position: Int, smooth: Boolean)
}
