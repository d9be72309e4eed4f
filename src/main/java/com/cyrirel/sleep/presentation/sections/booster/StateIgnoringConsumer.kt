/*
 * Consumer that discards every Active state, null included, for subscriptions that need no
 * reaction to values.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState
import io.reactivex.functions.Consumer

object StateIgnoringConsumer : Consumer<BoosterServiceState.Active?> {
    override fun accept(state: BoosterServiceState.Active?) {
        // no operation
    }
}
