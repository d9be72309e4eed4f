/*
 * Identical to IsNotTrueFilter: keeps false values, drops true ones.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Predicate

internal object IsNotTrueFilter3 : Predicate<Boolean> {
    override fun test(it: Boolean) = !it
}
