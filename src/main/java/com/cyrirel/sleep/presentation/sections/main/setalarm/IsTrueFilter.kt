/*
 * RxJava predicate that returns its Boolean unchanged, so a filter keeps only true values.
 */
package com.cyrirel.sleep.presentation.sections.main.setalarm

import io.reactivex.functions.Predicate

internal object IsTrueFilter : Predicate<Boolean> {
    override fun test(value: Boolean): Boolean {
        return value
    }
}
