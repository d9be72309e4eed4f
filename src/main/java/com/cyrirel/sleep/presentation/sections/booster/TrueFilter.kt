/*
 * Passes only true values and drops every false one.
 */
package com.cyrirel.sleep.presentation.sections.booster

import io.reactivex.functions.Predicate

object TrueFilter : Predicate<Boolean> {
    override fun test(value: Boolean): Boolean {
        return value
    }
}
