/*
 * Works as an identity predicate: true values pass and false values are filtered out.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Predicate

object EnabledBooleanFilter: Predicate<Boolean> {
    override fun test(it: Boolean): Boolean = it
}
