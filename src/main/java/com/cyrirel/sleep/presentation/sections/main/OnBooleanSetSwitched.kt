/*
 * Hides the view's header on every Boolean received, whatever its value.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Consumer

internal class OnBooleanSetSwitched(private val view: MainView) : Consumer<Boolean> {
    override fun accept(value: Boolean?) {
        view.hideHeader()
    }

}
