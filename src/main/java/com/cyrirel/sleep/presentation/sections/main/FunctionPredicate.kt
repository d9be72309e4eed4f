/*
 * Wraps a Kotlin lambda as an Rx Predicate, so the lambda decides for each value.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Predicate

class FunctionPredicate(private val function: (Any) -> Boolean): Predicate<Any> {
    override fun test(value: Any): Boolean = function.invoke(value)
}
