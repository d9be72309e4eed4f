/*
 * Passes only false values, so a filter keeps emissions of false.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import io.reactivex.functions.Predicate

internal object IsFalseFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean = !it
}
