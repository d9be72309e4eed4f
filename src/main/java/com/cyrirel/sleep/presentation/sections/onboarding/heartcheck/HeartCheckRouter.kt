/*
 * Implemented by the hosting activity, which decides where each action leads.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.heartcheck

interface HeartCheckRouter {

    fun navigate(action: HeartCheckAction)

}
