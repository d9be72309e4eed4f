/*
 * Passes only false values, the inverse of IsTrueFilter.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Predicate

internal object NegateFilter : Predicate<Boolean> {
    override fun test(t: Boolean): Boolean {
        return !t
    }
}
