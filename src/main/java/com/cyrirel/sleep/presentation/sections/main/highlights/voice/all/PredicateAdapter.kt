/*
 * Wraps a Kotlin Boolean function as an RxJava Predicate over any value, returning the function's
 * result unchanged.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import io.reactivex.functions.Predicate

internal class PredicateAdapter(
    private val predicate: Function1<Any, Boolean>
) : Predicate<Any> {
    override fun test(t: Any): Boolean = predicate(t)
}
