/*
 * Consumer that accepts any throwable and discards it without action.
 */
package com.cyrirel.sleep.presentation.sections.morning.quality

import io.reactivex.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
    }
}
