/*
 * Rx mapping function that discards any input and returns Unit.
 */
package com.cyrirel.sleep.ui.util

import io.reactivex.functions.Function

internal object ConsumeMapper : Function<Any, Unit> {
    override fun apply(t: Any) = Unit
}
