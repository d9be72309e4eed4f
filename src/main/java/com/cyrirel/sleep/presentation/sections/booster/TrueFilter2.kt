/*
 * Same as TrueFilter: passes only true values, drops false ones.
 */
package com.cyrirel.sleep.presentation.sections.booster

import io.reactivex.functions.Predicate

object TrueFilter2 : Predicate<Boolean> {
    override fun test(value: Boolean): Boolean {
        return value
    }
}
