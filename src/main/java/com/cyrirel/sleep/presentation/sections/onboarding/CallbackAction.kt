/*
 * Adapts a Kotlin lambda to an RxJava Action, the type doOnComplete expects.
 */
package com.cyrirel.sleep.presentation.sections.onboarding

import io.reactivex.functions.Action

internal class CallbackAction(private val callback: () -> Unit) : Action {
    override fun run() {
        callback()
    }
}
