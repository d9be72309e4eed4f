/*
 * Commands the presenter sends to one meditation list: new items, scrolls and delayed visibility
 * checks.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list

import com.cyrirel.sleep.ui.base.MvpView

interface MeditationsView : MvpView {

    fun scheduleScrollCheck()
    fun scrollTo(position: Int, smooth: Boolean)
    fun smoothScrollTo(position: Int)
    fun setItems(items: List<MeditationListItem>)
}
