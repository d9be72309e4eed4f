/*
 * Hides the view's progress indicator on every emission, whether the Boolean is true or false.
 */
package com.cyrirel.sleep.presentation.sections.booster

import io.reactivex.functions.Consumer

class CompletionConsumer(private val view: BoosterView) : Consumer<Boolean> {
    override fun accept(aBoolean: Boolean) {
        view.hideProgress()
    }
}
