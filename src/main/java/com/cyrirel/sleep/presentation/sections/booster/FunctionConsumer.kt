package com.cyrirel.sleep.presentation.sections.booster

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an Rx Consumer.
internal class FunctionConsumer<T>(private val function: (T)->Unit) : Consumer<T> {
    /**
     * Exceptions thrown by function propagate unchanged to the Rx caller.
     */
    override fun accept(t: T) {
        function.invoke(t)
    }
}
