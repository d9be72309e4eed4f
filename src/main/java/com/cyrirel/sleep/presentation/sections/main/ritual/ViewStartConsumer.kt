/*
 * Opens the view's info sheet once for every Unit signal it receives and ignores the value itself.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import io.reactivex.functions.Consumer

internal class ViewStartConsumer(private val view: RitualView) : Consumer<Unit> {

    override fun accept(t: Unit) {
        view.showInfoSheet()
    }

}
