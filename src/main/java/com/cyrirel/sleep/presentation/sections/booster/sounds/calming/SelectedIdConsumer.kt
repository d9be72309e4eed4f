/*
 * Passes each received Long straight to the view's setSleepTimer.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import io.reactivex.functions.Consumer

internal class SelectedIdConsumer(private val view: CalmingSoundsView) : Consumer<Long> {
    override fun accept(l: Long) {
        view.setSleepTimer(l)
    }
}
