/*
 * Presenter callbacks: render draws a state; dispatchState hands it onward.
 */
package com.cyrirel.sleep.di.setup

import com.cyrirel.sleep.ui.base.MvpView

interface ScheduleView : MvpView {

    fun render(state: ScheduleState)

    fun dispatchState(state: ScheduleState)


}
