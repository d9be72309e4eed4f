/*
 * Connects AlarmState emissions to the view, passing each received state to SetAlarmView.render.
 */
package com.cyrirel.sleep.presentation.sections.main.setalarm

import io.reactivex.functions.Consumer

internal class ModelConsumer(private val view: SetAlarmView) : Consumer<AlarmState> {

    override fun accept(model: AlarmState) {
        view.render(model)
    }
}
