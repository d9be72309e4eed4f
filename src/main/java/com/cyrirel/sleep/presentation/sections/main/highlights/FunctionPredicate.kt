/*
 * Adapts a Kotlin (T) -> Boolean lambda to an RxJava Predicate, returning its result on each test.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Predicate

class FunctionPredicate<T : Any>(private val function: (T) -> Boolean) : Predicate<T> {
    override fun test(t: T): Boolean {
        return function.invoke(t)
    }

}
