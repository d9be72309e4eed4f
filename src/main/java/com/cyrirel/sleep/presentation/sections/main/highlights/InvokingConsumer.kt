/*
 * Adapts a Kotlin (T) -> Unit lambda to an RxJava Consumer, calling it with each value.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Consumer

class InvokingConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }
}
