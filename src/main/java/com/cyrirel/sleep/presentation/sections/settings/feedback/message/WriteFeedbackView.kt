/*
 * Callbacks the feedback presenter uses: launch an email app with the auth result, then show the
 * thanks screen.
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback.message

import com.cyrirel.sleep.ui.base.MvpView
import com.cyrirel.sleep.api.AuthResult

interface WriteFeedbackView : MvpView {

    fun showThanks()
    fun openEmailClient(authResult: AuthResult)
}
