/*
 * Discards a boolean and returns Unit, turning a flag stream into bare signals.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function

object IgnoreBooleanConsumer: Function<Boolean, Unit> {
    override fun apply(it: Boolean) {
    }
}
