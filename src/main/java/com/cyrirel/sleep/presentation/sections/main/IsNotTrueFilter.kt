/*
 * Passes only false values, dropping every true from the stream.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Predicate

internal object IsNotTrueFilter : Predicate<Boolean> {
    override fun test(it: Boolean) = !it
}
