/*
 * Navigation surface that FeedbackPresenter drives, with one method per screen change.
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback

import com.cyrirel.sleep.presentation.sections.settings.feedback.message.ScreenSource
import com.cyrirel.sleep.ui.base.MvpView

interface FeedbackView : MvpView {

    fun showRateApp()

    fun showThanks()

    fun close()

    fun showMessageScreen(source: ScreenSource)
}
