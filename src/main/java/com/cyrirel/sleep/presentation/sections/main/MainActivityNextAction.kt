/*
 * Runs after the upsell dialog finishes: it signals the activity's interstitial subject, then
 * clears the dialog's dismiss listener.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.presentation.sections.main.upsell.DobivashkaDialog

internal class MainActivityNextAction(private val dialog: DobivashkaDialog, private val activity: MainActivity) :
    () -> Unit {
    override fun invoke() {
        notifyAndDismiss()
    }

    fun notifyAndDismiss() {
        activity.interstitialSubject.onNext(Unit)
        dialog.setDismissListener(null)
    }
}
