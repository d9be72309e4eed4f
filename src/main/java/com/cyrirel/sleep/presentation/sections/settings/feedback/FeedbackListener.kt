/*
 * Callback that both feedback fragments use to hand every tap to their host activity.
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback

interface FeedbackListener {

    fun onAction(action: FeedbackAction)
}
