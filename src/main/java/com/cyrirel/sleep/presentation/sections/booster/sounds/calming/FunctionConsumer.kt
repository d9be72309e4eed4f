package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import io.reactivex.functions.Consumer

/** Adapts a Kotlin function to an Rx [Consumer]. */
internal class FunctionConsumer(private val function: Function1<Any, Unit>) : Consumer<Any> {
    /**
     * The Unit result is discarded; anything thrown propagates to the calling Rx operator.
     */
    override fun accept(o: Any) {
        function(o)
    }

}
