/*
 * Adapts a Kotlin lambda to an RxJava Consumer, calling it on each value and discarding its
 * result.
 */
package com.cyrirel.sleep.presentation.sections.main.setalarm

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (Any?) -> Any) : Consumer<Any?> {

    override fun accept(value: Any?) {
        function(value)
    }
}
