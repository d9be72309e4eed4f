/*
 * Passes each Boolean it receives unchanged to the view's animateStartButton, so the button
 * animates once per emission.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import io.reactivex.functions.Consumer

internal class ViewBooleanConsumer(private val view: RitualView) : Consumer<Boolean> {

    override fun accept(checked: Boolean) {
        view.animateStartButton(checked)
    }

}
