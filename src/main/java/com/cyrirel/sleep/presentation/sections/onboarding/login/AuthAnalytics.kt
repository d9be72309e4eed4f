/*
 * Turns sign-in flow milestones into analytics events, each tagged with the login source's
 * analytics name and, where given, the auth method's. Errors take a longer path: they are written
 * to the local log, forwarded to the remote error callback, then recorded as an analytics event
 * named after the exception class.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.login

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.settings.ProfileClickLaterEvent
import com.cyrirel.sleep.analytics.settings.ProfileClickLoginEvent
import com.cyrirel.sleep.analytics.settings.ProfileClickLoginSuccessEvent
import com.cyrirel.sleep.analytics.settings.ProfileLoginErrorEvent
import com.cyrirel.sleep.analytics.settings.ProfileViewLoginEvent
import com.cyrirel.sleep.util.common.error.ErrorCallback
import com.cyrirel.sleep.analytics2.analyticsName
import javax.inject.Inject

class AuthAnalytics @Inject constructor(
        private val analytics: Analytics,
        private val remoteLogger: ErrorCallback
) {

    fun trackError(throwable: Throwable) {
        timber.log.Timber.e(throwable)
        remoteLogger.onError(throwable)
        // Only the runtime class's simple name is sent; for example, an ApiException yields
        // "ApiException", and the message and stack trace stay out of analytics.
        val errorName = throwable::class.java.simpleName
        analytics.logEvent(ProfileLoginErrorEvent(errorName))
    }

    /**
     * Logs the view-login event carrying the source.
     */
    fun trackAuthSkipped(source: LoginSource) {
        analytics.logEvent(
                ProfileViewLoginEvent(
                        source.analyticsName()
                )
        )
    }

    fun trackDismissed() {
        analytics.logEvent(ProfileClickLaterEvent)
    }

    fun trackAuthStarted(source: LoginSource, authMethod: AuthMethod) {
        analytics.logEvent(
                ProfileClickLoginEvent(
                        source.analyticsName(),
                        authMethod.analyticsName()
                )
        )
    }

    fun trackAuthSucceeded(authSource: LoginSource, authMethod: AuthMethod) {
        analytics.logEvent(
                ProfileClickLoginSuccessEvent(
                        authSource.analyticsName(),
                        authMethod.analyticsName()
                )
        )
    }
}
