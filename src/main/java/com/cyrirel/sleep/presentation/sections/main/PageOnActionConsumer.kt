/*
 * Selects HIGHLIGHTS for a MorningState and RITUAL for any other state, including a null one.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Consumer

internal class PageOnActionConsumer(private val view: MainView) : Consumer<MainState> {
    override fun accept(state: MainState?) {
        if (state is MainState.MorningState) {
            view.selectTab(MainView.Tab.HIGHLIGHTS)
        } else {
            view.selectTab(MainView.Tab.RITUAL)
        }
    }
}
