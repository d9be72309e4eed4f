/*
 * Sole outcome of the heart-check step, passed to HeartCheckRouter.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.heartcheck

sealed class HeartCheckAction {
    object Done : HeartCheckAction()
}
