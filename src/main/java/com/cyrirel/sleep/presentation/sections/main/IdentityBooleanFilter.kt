/*
 * Passes a Boolean through filter exactly when it is true.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Predicate

object IdentityBooleanFilter: Predicate<Boolean> {
    override fun test(it: Boolean): Boolean = it
}
