/*
 * Inverts each Boolean, letting a filter pass only false emissions.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import io.reactivex.functions.Predicate

internal object NegateFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean = !it
}
