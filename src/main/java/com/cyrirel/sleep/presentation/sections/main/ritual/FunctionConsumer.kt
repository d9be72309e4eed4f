/*
 * Adapts a Kotlin (Any) -> Unit callback into an RxJava Consumer and hands each item straight to
 * it.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val callback: (Any) -> Unit) : Consumer<Any> {

    override fun accept(t: Any) {
        callback(t)
    }

}
