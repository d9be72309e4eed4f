/*
 * Turns any Boolean into Unit, keeping only the fact that a value arrived.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Function

object BooleanIgnoreMapper: Function<Boolean, Unit> {
    override fun apply(it: Boolean) = Unit
}
