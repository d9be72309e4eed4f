/*
 * Renders every StartSleepState it receives on the given RitualView, making one render call per
 * emission.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import io.reactivex.functions.Consumer

internal class ViewStateConsumer(private val view: RitualView) : Consumer<StartSleepState> {

    override fun accept(state: StartSleepState) {
        view.render(state)
    }

}
