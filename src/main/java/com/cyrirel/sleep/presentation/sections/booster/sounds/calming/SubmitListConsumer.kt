/*
 * Hands each received list of strings to the view's updateTabs, unchanged.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import io.reactivex.functions.Consumer

internal class SubmitListConsumer(private val view: CalmingSoundsView) : Consumer<List<String>> {
    override fun accept(list: List<String>) {
        view.updateTabs(list)
    }
}
