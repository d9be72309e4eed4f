/*
 * Passes only true Boolean values; every false value is dropped.
 */
package com.cyrirel.sleep.presentation.sections.booster

import io.reactivex.functions.Predicate

object ScreenVisibleFilter : Predicate<Boolean> {
    override fun test(value: Boolean): Boolean {
        return value
    }
}
