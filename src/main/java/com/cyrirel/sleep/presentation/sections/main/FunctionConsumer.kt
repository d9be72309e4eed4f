/*
 * Adapts a Kotlin lambda to an Rx Consumer; the lambda's return value is discarded.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Consumer

class FunctionConsumer(private val function: (Any) -> Any): Consumer<Any> {
    override fun accept(value: Any) {
        function.invoke(value)
    }

}
