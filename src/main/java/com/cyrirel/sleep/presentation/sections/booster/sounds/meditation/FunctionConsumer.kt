package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an Rx Consumer, discarding its result.
internal class FunctionConsumer<T>(
    private val function: (T) -> Unit
) : Consumer<T> {
    /**
     * Any exception thrown by the function propagates to the Rx caller.
     */
    override fun accept(value: T) {
        function(value)
    }
}
