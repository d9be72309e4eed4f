/*
 * Passes zero and positive integers and rejects negatives: 0 passes, -1 does not.
 */
package com.cyrirel.sleep.presentation.sections.booster

import io.reactivex.functions.Predicate

object PositiveIntegerFilter : Predicate<Int> {
    override fun test(value: Int): Boolean {
        return value > -1
    }
}
