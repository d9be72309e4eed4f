/*
 * Keeps true values and drops false ones from a boolean stream.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Predicate

internal object IsTrueFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }
}
