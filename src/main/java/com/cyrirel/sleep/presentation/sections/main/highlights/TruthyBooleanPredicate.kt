/*
 * Passes only true values, identical to TruthyBooleanFilter.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Predicate

object TruthyBooleanPredicate: Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }
}
