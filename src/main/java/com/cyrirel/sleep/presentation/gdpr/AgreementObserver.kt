/*
 * Declares a lifecycle observer with one call that synchronizes agreement state.
 */
package com.cyrirel.sleep.presentation.gdpr

import androidx.lifecycle.LifecycleObserver

interface AgreementObserver : LifecycleObserver {
    fun syncAgreement()
}
