/*
 * On each Unit event, tells the view to show its content.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Consumer

internal class ResetPageAction(private val view: MainView) : Consumer<Unit> {
    override fun accept(unit: Unit?) {
        view.showContent()
    }
}
