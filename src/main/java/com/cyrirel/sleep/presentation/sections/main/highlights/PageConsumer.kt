/*
 * Maps each tab to Unit, so a tab stream becomes a plain signal that carries no page.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.presentation.sections.main.MainView
import io.reactivex.functions.Function

internal object PageConsumer : Function<MainView.Tab, Unit> {
    override fun apply(it: MainView.Tab) {
        acceptPage(it)
    }

    fun acceptPage(it: MainView.Tab) {}
}
